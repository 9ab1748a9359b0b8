/*
 * Drives the in-app browser screen for one hotel gate by combining search results, a link from
 * BrowserRepository and app bar state into a stream of BrowserViewModel values. The browserPhase
 * relay starts at LOADING_LINK. It moves to LOADING_CONTENT or to an error phase once the gate
 * info and link are zipped into a WebViewModel, and to CONTENT when the page reports it is loaded
 * or the timer fires. Each phase is switch-mapped to its matching view model and pushed into
 * browserViewModel, which the screen reads.
 */
package com.calbelor.ui.screen.hotel.browser

import com.calbelor.api.model.GateAdditionalInfo
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.Search
import com.calbelor.ui.screen.hotel.analytics.HotelAnalytics
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsData
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsInteractor
import com.calbelor.ui.screen.hotel.browser.view.appbar.AppBarInteractor
import com.calbelor.ui.screen.hotel.browser.view.placeholder.PlaceHolderViewModel
import com.calbelor.ui.screen.hotel.browser.view.webview.WebViewModel
import com.calbelor.utils.CompositeDisposableComponent
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * The subtype of browserData picks both the placeholder shown while loading and which gate script
 * is injected into the page.
 */
class BrowserInteractor(
    browserRepository: BrowserRepository,
    rxSchedulers: RxSchedulers,
    searchRepository: SearchRepository,
    val analytics: HotelAnalytics,
    val analyticsData: HotelAnalyticsData,
    val analyticsInteractor: HotelAnalyticsInteractor,
    val appBarInteractor: AppBarInteractor,
    val browserData: BrowserData,
) : CompositeDisposableComponent by CompositeDisposableComponent.Impl() {

    val browserViewModel: BehaviorRelay<BrowserViewModel> = BehaviorRelay.create()
    /**
     * Stays empty until the zip below runs, then gets one compiled Regex for each confirmation
     * pattern string of the gate.
     */
    val gatePredictedRegexps: MutableList<Regex> = mutableListOf()
    /**
     * The when has no else branch, so it must cover every BrowserData subtype, and adding one
     * means adding a placeholder case here.
     */
    val placeHolderViewModel = when (browserData) {
        is BrowserData.Offer ->
            PlaceHolderViewModel.Offer(
                gateName = browserData.gateName,
                offerPrice = browserData.offerPrice,
                nights = browserData.nights,
                gateId = browserData.gateId
            )
        is BrowserData.Review ->
            PlaceHolderViewModel.Review(
                gateId = browserData.gateId,
                gateName = browserData.gateName,
                link = browserData.link
            )
        is BrowserData.RoomSelect ->
            PlaceHolderViewModel.RoomSelect(
                gateId = browserData.gateId,
                gateName = browserData.gateName,
            )
    }

    enum class BrowserPhase {
        LOADING_LINK,
        LOADING_CONTENT,
        CONTENT,
        ERROR,
        ERROR_INVALID_DEEPLINK
    }

    /**
     * Merged into the stream only after LOADING_CONTENT is reached, so events accepted earlier are
     * not seen, because a PublishRelay keeps nothing for later subscribers.
     */
    val contentLoadedEvent: PublishRelay<Unit> = PublishRelay.create()
    val browserPhase: BehaviorRelay<BrowserPhase> = BehaviorRelay.create()

    init {
        // The initial value lets the view model stream emit DeeplinkLoading as soon as the app bar
        // emits, before any link exists.
        browserPhase.accept(BrowserPhase.LOADING_LINK)

        // Only the first Results state is used. A gate missing from gatesInfoMap gets empty info
        // carrying its id, so the zip still emits, with no script and no regexps.
        val gateInfo = searchRepository.searchStream
            .ofType(Search.Results::class.java)
            .firstOrError()
            .map { resultsState ->
                resultsState.gatesInfoMap[browserData.gateId]
                    ?: GateAdditionalInfo(
                        browserData.gateId,
                        emptyList(),
                        emptyList(),
                        emptyList(),
                        emptyList()
                    )
            }
            .toObservable()

        // Zip pairs the single gate info with the first link. cache() makes the search, the link
        // and the regexp addAll run once, shared by the phase subscription and every phase in the
        // switchMap below.
        val webViewModel = Observable.zip(
            gateInfo,
            browserRepository.linkRelay,
            BiFunction<GateAdditionalInfo, String, WebViewModel> { it, link ->
                gatePredictedRegexps.addAll(it.confirmationRegexps.map(::Regex))
                WebViewModel(
                    link = link,
                    additionalJs = when (browserData) {
                        is BrowserData.Offer -> it.bookingJs
                        is BrowserData.RoomSelect -> it.roomSelectJs
                        is BrowserData.Review -> it.reviewsJs
                    }
                )
            })
            .singleOrError()
            .cache()

        // Errors from the link or gate lookup become a phase instead of ending the stream, so an
        // invalid deeplink and any other failure each get their own error screen.
        val stage = webViewModel.map { BrowserPhase.LOADING_CONTENT }
            .onErrorReturn {
                if (it is BrowserRepository.InvalidDeeplinkException) BrowserPhase.ERROR_INVALID_DEEPLINK else BrowserPhase.ERROR
            }
            .doOnSuccess {
                // Starts the gate loading duration measurement at the moment a phase is decided.
                analyticsData.gateLoadingDuration.trackStart()
            }
            .subscribe(
                browserPhase::accept,
                Timber::w
            )
        stage.keepUntilDestroy()

        // Once content loading has started, switch to the content phase when the page reports it
        // is loaded, or after 5 seconds at the latest
        (
            browserPhase.filter { it == BrowserPhase.LOADING_CONTENT }
                .take(1)
                .switchMap {
                    // map {} turns the timer's Long into Unit so it can merge with
                    // contentLoadedEvent, and either source then maps to CONTENT.
                    Observable.timer(5, TimeUnit.SECONDS, rxSchedulers.computation())
                        .map { }
                        .mergeWith(contentLoadedEvent)
                }
                .map { BrowserPhase.CONTENT }
                .subscribe(
                    browserPhase::accept,
                    Timber::w
                )
        ).keepUntilDestroy()

        // switchMap drops the previous phase's stream on every new phase. For example, after
        // CONTENT, app bar updates produce only Content values, never ContentLoading.
        val viewModels = browserPhase.switchMap<BrowserViewModel> { stage ->
            val appBar = appBarInteractor.appBarViewModel
            // Converting the cached single replays its one value, so combineLatest emits as soon
            // as the app bar emits.
            val webViewModel = webViewModel.toObservable()
            when (stage) {
                // No web model exists yet in this phase, so only the app bar and the placeholder
                // are combined.
                BrowserPhase.LOADING_LINK ->
                    appBarInteractor.appBarViewModel
                        .map { appBarModel ->
                            BrowserViewModel.DeeplinkLoading(
                                appBarModel,
                                placeHolderViewModel
                            )
                        }
                BrowserPhase.LOADING_CONTENT ->
                    Observable.combineLatest(
                        appBar,
                        webViewModel
                    ) { appBarModel, webViewModel ->
                        BrowserViewModel.ContentLoading(
                            appBarModel,
                            placeHolderViewModel,
                            webViewModel
                        )
                    }
                // The placeholder is left out here because the loaded page replaces it.
                BrowserPhase.CONTENT ->
                    Observable.combineLatest(
                        appBar,
                        webViewModel
                    ) { appBarModel, webViewModel ->
                        BrowserViewModel.Content(
                            appBarModel,
                            webViewModel
                        )
                    }
                // Error phases ignore the app bar and emit one fixed view model.
                BrowserPhase.ERROR -> Observable.just(BrowserViewModel.Error(BrowserViewModel.ErrorType.GENERAL))
                BrowserPhase.ERROR_INVALID_DEEPLINK -> Observable.just(BrowserViewModel.Error(BrowserViewModel.ErrorType.INVALID_DEEPLINK))
            }
        }.subscribe(
            this.browserViewModel::accept,
            Timber::w
        )
        viewModels.keepUntilDestroy()
    }
}
