package com.calbelor.ui.screen.hotel.browser

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import cyvatix.common.navigation.AppRouter
import com.calbelor.ui.navigation.BaseScreenRouter

/**
 * All screen-router behaviour comes from delegating to BaseScreenRouter.Impl. This class only
 * supplies the component and the app router.
 */
class BrowserRouter(
    val browserComponent: BrowserComponent,
    val appRouter: AppRouter
) : BaseScreenRouter by BaseScreenRouter.Impl() {

    private val screenRouter = BaseScreenRouter.Impl()

    /**
     * The activity of the screen on top, or null while none is attached.
     */
    val activity: FragmentActivity?
        get() = screenRouter.activity

    override fun onActivityCreated(activity: FragmentActivity) = screenRouter.onActivityCreated(activity)

    override fun onActivityDestroyed() = screenRouter.onActivityDestroyed()

    /**
     * Hands the agency's link to the device's browser.
     */
    fun openExternalBrowser(link: String) {
        activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }
}
