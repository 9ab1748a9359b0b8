package com.calbelor.ui.screen.filters

import cyvatix.common.navigation.AppRouter
import com.ixdelia.utils.resources.StringProvider

/**
 * The presenter calls finish() on this to close the filters screen.
 */
class FiltersRouter(
    val appRouter: AppRouter,
    val stringProvider: StringProvider,
)
