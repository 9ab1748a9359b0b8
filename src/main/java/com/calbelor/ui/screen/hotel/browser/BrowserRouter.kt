package com.calbelor.ui.screen.hotel.browser

import cyvatix.common.navigation.AppRouter
import com.calbelor.ui.navigation.BaseScreenRouter

/**
 * All screen-router behaviour comes from delegating to BaseScreenRouter.Impl. This class only
 * supplies the component and the app router.
 */
class BrowserRouter(
    override val browserComponent: BrowserComponent,
    val appRouter: AppRouter
) : BaseScreenRouter by BaseScreenRouter.Impl()
