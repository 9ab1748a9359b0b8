/*
 * Runs the in-app browser screen: attaching a view sets share and help visibility, starts offer
 * click timing, and opens two subscriptions that last until detach. The interactor's model stream
 * is logged, moved to the UI scheduler, and either bound to the view or, for an invalid-deeplink
 * error, swapped for outdated-offer analytics and an alert. The view's event stream handles
 * leaving on error, the help sheet, sharing, page-load analytics and back-press tracking.
 * Click-duration timing for offers ends on back press, on detach, or when a loaded page matches a
 * gate pattern.
 */
package com.calbelor.ui.screen.hotel.browser

import cyvatix.common.mvp.presenter.BasePresenter
import cyvatix.common.navigation.AppRouter
import com.calbelor.R
import com.calbelor.ui.screen.hotel.HotelScreenRouter
import com.calbelor.ui.screen.hotel.analytics.HotelAnalytics
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsData
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsEvent
import com.calbelor.ui.screen.hotel.browser.help.BrowserHelpFragment
import com.calbelor.ui.screen.hotel.browser.view.webview.BrowserWebView
import com.calbelor.ui.screen.hotel.main.sharing.SharingInteractor
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.Observable
import timber.log.Timber

/**
 * The constructor's browserData never changes, so every offer-only branch below decides the same
 * way for the presenter's whole life.
 */
class BrowserPresenter(
    private val browserComponent: BrowserComponent,
    private val appRouter: AppRouter,
    private val buildInfo: BuildInfo,
    private val browserData: BrowserData,
    private val browserInteractor: BrowserInteractor,
    private val analytics: HotelAnalytics,
    private val analyticsData: HotelAnalyticsData,
    private val hotelScreenRouter: HotelScreenRouter,
    private val rxSchedulers: RxSchedulers,
    private val sharingInteractor: SharingInteractor,
    private val stringProvider: StringProvider
) : BasePresenter<BrowserView>() {

    override fun attachView(view: BrowserView) {
        super.attachView(view)
        view.setShareVisible(buildInfo.sharingHotelsEnabled)
        // Help is offered only for offers; other browser data hides the button.
        view.setHelpVisible(browserData is BrowserData.Offer)

        if (browserData is BrowserData.Offer) {
            // Matched by trackEnd calls on back press and in detachView, which are also limited to
            // offers.
            analyticsData.clickDuration.trackStart()
        }

        // observeOn comes before switchMap, so the alert and the view binding both run on the UI
        // scheduler.
        browserInteractor.browserViewModel
            .doOnNext { Timber.tag("BrowserScreenModel").i("$it") }
            .observeOn(rxSchedulers.ui())
            .switchMap { model ->
                if (model is BrowserViewModel.Error && model.type == BrowserViewModel.ErrorType.INVALID_DEEPLINK) {
                    // Report the outdated offer before showing the alert
                    val interactorData = browserInteractor.browserData
                    // This reads the interactor's browserData, not the constructor's. Only the
                    // Offer case supplies the room, gate, timestamp and timeout that the outdated
                    // report needs.
                    if (interactorData is BrowserData.Offer) {
                        browserInteractor.analyticsInteractor.fillOutdateOfferData(
                            interactorData.roomId,
                            interactorData.gateId,
                            interactorData.searchTimestamp,
                            interactorData.expirationTimeOut,
                            false
                        )
                        browserInteractor.analytics.sendEvent(HotelAnalyticsEvent.OnOutOfDateBooking)
                    }

                    // The alert's callback closes all overlays instead of only going back from
                    // this screen.
                    hotelScreenRouter.showOfferOutdatedAlert {
                        appRouter.closeAllOverlays()
                    }

                    // Emitting nothing keeps the invalid-deeplink error from reaching bindTo, so
                    // the alert is the only feedback. Any other model, including other errors,
                    // passes through unchanged.
                    Observable.empty()
                } else {
                    Observable.just(model)
                }
            }
            .subscribeUntilDetach { viewModel ->
                view.bindTo(viewModel)
            }

        view.eventStream
            .doOnNext { Timber.tag("BrowserScreenEvent").i("$it") }
            .subscribeUntilDetach { event ->
                when (event) {
                    is BrowserEvent.OnErrorShown -> appRouter.back()
                    is BrowserEvent.OnHelpClicked -> {
                        // initialComponent is set before the fragment goes to the router, so the
                        // sheet gets its dependencies from this screen's component.
                        val helpFragment = BrowserHelpFragment().apply {
                            initialComponent = browserComponent.browserHelpComponent()
                        }
                        appRouter.openModalBottomSheet(
                            helpFragment,
                            stringProvider.getString(R.string.hl_browser_help_title)
                        )
                    }
                    is BrowserEvent.OnShareClicked -> {
                        // Instant builds show an install prompt instead of starting a share.
                        if (buildInfo.isInstant) {
                            // Inside this block the presenter's nullable view is used, so the call
                            // is skipped if the view has already detached.
                            this@BrowserPresenter.view?.showInstantAppInstallPrompt()
                        } else {
                            // Each click starts a new share request. It works on the io scheduler
                            // and delivers on the UI scheduler. The loading indicator turns on at
                            // subscribe and off after success or error.
                            sharingInteractor.share()
                                .subscribeOn(rxSchedulers.io())
                                .observeOn(rxSchedulers.ui())
                                .doOnSubscribe { this@BrowserPresenter.view?.showShareLoading(true) }
                                .doAfterTerminate { this@BrowserPresenter.view?.showShareLoading(false) }
                                .subscribeUntilDetach(
                                    { data -> this@BrowserPresenter.view?.showShareChooser(data) },
                                    { error ->
                                        this@BrowserPresenter.view?.showShareError()
                                        Timber.e(error)
                                    }
                                )
                        }
                    }
                    is BrowserWebView.PageLoadingEvent -> {
                        // Only OnFinished records load analytics and signals content loaded. Every
                        // page-loading event still reaches the app bar.
                        if (event is BrowserWebView.PageLoadingEvent.OnFinished) {
                            browserInteractor.analyticsData.gateLoadingDuration.trackEnd()
                            browserInteractor.analyticsData.clickUri.set(event.url)
                            browserInteractor.analyticsData.clickLoaded.set(true)
                            browserInteractor.contentLoadedEvent.accept(Unit)
                            // A loaded page matching a gate pattern is treated as a predicted booking
                            if (browserInteractor.gatePredictedRegexps.any { it.matches(event.url) }) {
                                // A predicted booking ends click timing here, before any back
                                // press or detach.
                                browserInteractor.analyticsData.clickDuration.trackEnd()
                                browserInteractor.analytics.sendEvent(HotelAnalyticsEvent.OnHotelBookingPredicted)
                            }
                        }
                        // This is forwarded after the analytics above, so the app bar sees
                        // finished events once they have been recorded.
                        browserInteractor.appBarInteractor.pageLoadingEvents.accept(event)
                    }
                    is BrowserEvent.OnBackPressed -> {
                        // Back press is only tracked here; the presenter does not navigate back on
                        // it.
                        if (browserData is BrowserData.Offer) {
                            analyticsData.clickDuration.trackEnd()
                            analytics.sendEvent(HotelAnalyticsEvent.OnFrameClosed)
                        }
                    }
                }
            }
    }

    override fun detachView() {
        if (browserData is BrowserData.Offer) {
            // This also ends offer timing for exits that never passed through a back-press event.
            analyticsData.clickDuration.trackEnd()
        }
        super.detachView()
    }
}
