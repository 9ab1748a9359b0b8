/*
 * Reacts to the external browser dialog's actions. On confirm it logs an analytics event,
 * subscribes to the repository's link relay so that each emitted link opens in the external
 * browser on the UI scheduler, and then asks the view to dismiss. Cancel only dismisses. All
 * subscriptions are bound to the view's attachment.
 */
package com.calbelor.ui.screen.hotel.browser.help.external

import cyvatix.common.mvp.presenter.BasePresenter
import com.calbelor.ui.screen.hotel.analytics.HotelAnalytics
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsEvent
import com.calbelor.ui.screen.hotel.browser.BrowserRepository
import com.calbelor.ui.screen.hotel.browser.BrowserRouter
import com.ixdelia.utils.rx.RxSchedulers
import timber.log.Timber

class ExternalBrowserPresenter(
    private val analytics: HotelAnalytics,
    private val browserRepository: BrowserRepository,
    private val router: BrowserRouter,
    private val rxSchedulers: RxSchedulers
) : BasePresenter<ExternalBrowserView>() {

    override fun attachView(view: ExternalBrowserView) {
        super.attachView(view)
        // Errors on the action stream are logged at warning level, not rethrown.
        view.viewActions.subscribeUntilDetach(onNext = ::handleViewAction, onError = Timber::w)
    }

    private fun handleViewAction(viewAction: ExternalBrowserView.ViewAction) {
        when (viewAction) {
            ExternalBrowserView.ViewAction.OnConfirmClicked -> {
                analytics.sendEvent(HotelAnalyticsEvent.OnExternalBrowserOpened)
                // The link is routed on the UI scheduler because opening a browser goes through
                // the router; failures are logged at error level.
                browserRepository.linkRelay
                    .observeOn(rxSchedulers.ui())
                    .subscribeUntilDetach(onNext = router::openExternalBrowser, onError = Timber::e)
                view?.dismiss()
            }
            ExternalBrowserView.ViewAction.OnCancelClicked -> view?.dismiss()
            // Dismissal needs no extra work here.
            ExternalBrowserView.ViewAction.OnDismissed -> Unit
        }
    }
}
