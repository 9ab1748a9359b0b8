/*
 * Turns About Us view actions into navigation. When a view attaches, its action stream is
 * subscribed until detach. A license tap opens LicenseFragment as an overlay through appRouter.
 */
package com.calbelor.feature.profile.aboutus

import cyvatix.common.mvp.presenter.BasePresenter
import cyvatix.common.navigation.AppRouter
import com.calbelor.feature.profile.aboutus.AboutUsMvpView.ViewAction
import com.calbelor.feature.profile.license.LicenseFragment
import timber.log.Timber

class AboutUsPresenter(
    private val appRouter: AppRouter
) : BasePresenter<AboutUsMvpView>() {

    override fun attachView(view: AboutUsMvpView) {
        super.attachView(view)

        // Stream errors are only logged as warnings.
        subscribeUntilDetach(
            view.observeViewActions(),
            ::handleViewAction,
            { Timber.w(it) }
        )
    }

    private fun handleViewAction(action: ViewAction) {
        when (action) {
            is ViewAction.LicenseClicked -> appRouter.openOverlay(LicenseFragment())
        }
    }
}
