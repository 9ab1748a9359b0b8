/*
 * Runs the booking confirmation screen by binding the interactor's view models to the view and
 * turning each user action into routing, dialogs or analytics. View models are built on the io
 * scheduler and bound on the ui scheduler. A confirm press first checks that the current search
 * holds Results and that the offer is still current, and then checks connectivity. Only after both
 * checks does it take the first combined search-and-hotel value, build a BrowserData.Offer, record
 * analytics and open the browser. Map, photo, currency and retry actions each go straight to a
 * router call or a view call.
 */
package com.calbelor.ui.screen.hotel.confirmation

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import cyvatix.common.mvp.presenter.BasePresenter
import com.calbelor.core.email.format
import com.calbelor.core.search.priceformatter.PriceFormatter
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.Search
import com.calbelor.ui.screen.hotel.HotelScreenRouter
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsEvent
import com.calbelor.ui.screen.hotel.browser.BrowserData
import com.calbelor.ui.screen.hotel.map.HotelMapView
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository
import com.calbelor.utils.kotlin.isOutdated
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.rxkotlin.Observables
import timber.log.Timber

class BookingConfirmPresenter(
    private val initialData: BookingConfirmInitialData,
    private val application: Application,
    private val hotelOffersRepository: HotelOffersRepository,
    private val interactor: BookingConfirmInteractor,
    private val priceFormatter: PriceFormatter,
    private val router: HotelScreenRouter,
    private val rxSchedulers: RxSchedulers,
    private val searchRepository: SearchRepository,
) : BasePresenter<BookingConfirmView>() {

    override fun attachView(view: BookingConfirmView) {
        super.attachView(view)

        // Errors from the view-model stream are only logged, and once an error ends the stream,
        // nothing more is bound.
        val viewModels = interactor.viewModel()
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
        subscribeUntilDetach(viewModels, { view.bindTo(it) }, { Timber.w(it) })

        subscribeUntilDetach(view.viewActions) { action ->
            when (action) {
                is BookingConfirmView.Action.OnConfirm -> {
                    // The press is ignored unless the search stream currently holds
                    // Search.Results.
                    val currentResults = searchRepository.searchStream.value as? Search.Results
                        ?: return@subscribeUntilDetach
                    // An outdated offer never reaches the browser; instead the alert's callback
                    // leaves the hotel screen and returns to the search form, the same two steps
                    // as OnRetrySearchClick.
                    val hasOutdatedError = initialData.offer.isOutdated(
                        searchInfo = currentResults.searchInfo
                    )
                    if (hasOutdatedError) {
                        router.showOfferOutdatedAlert({
                            router.externalRouter.handleHotelBackPressed()
                            router.returnToSearchForm()
                        })
                    } else {
                        // A missing ConnectivityManager or a null activeNetworkInfo both count as
                        // offline, so the press ends in showNetworkError.
                        val connectivityManager =
                            application.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                        val isConnected = connectivityManager?.activeNetworkInfo?.isConnected == true
                        if (isConnected) {
                            // combineLatest emits only once both sources have emitted, and
                            // searchStream is filtered to Results. firstOrError then takes just
                            // the first pair, so later updates to either source do not open the
                            // browser again.
                            val searchAndHotelStream =
                                Observables.combineLatest(
                                    searchRepository.searchStream.ofType(Search.Results::class.java),
                                    hotelOffersRepository.hotelDataWithFilteredOffers,
                                )

                            val searchParamsDataAndHotelData = searchAndHotelStream.firstOrError()
                            subscribeUntilDetach(
                                searchParamsDataAndHotelData,
                                { (searchResults, initialHotelData) ->
                                    val offer = BrowserData.Offer(
                                        gateName = if (initialData.offer.options.hotelWebsite) {
                                            initialHotelData.hotel.name
                                        } else {
                                            initialData.offer.gate.name
                                        },
                                        gateId = initialData.offer.gate.id,
                                        roomId = initialData.offer.roomId,
                                        offerPrice = priceFormatter.format(
                                            initialData.offer.price,
                                            searchResults.initialData.searchParams.additionalData.currency,
                                            false,
                                            true,
                                        ),
                                        nights = searchResults.initialData.searchParams.calendarData.nightsCount,
                                        searchTimestamp = searchResults.searchInfo.searchTimestamp,
                                        // Gate-specific TTL, falling back to the common results TTL
                                        expirationTimeOut = searchResults.searchInfo.resultsTtlByGate[initialData.offer.gate.id]
                                            ?: searchResults.searchInfo.resultsTtl,
                                        source = initialData.source,
                                    )
                                    // The analytics steps run in a fixed order before the browser
                                    // opens: mark the browser as viewed and send OnFrameOpened,
                                    // then store the serialized referrer, and only then send
                                    // OnHotelBookingRoomSelect.
                                    val referrer = initialData.referrer
                                    router.analyticsData.browserViewed.set(true)
                                    router.analytics.sendEvent(HotelAnalyticsEvent.OnFrameOpened)
                                    val roomSelectReferrer = router.analyticsData.roomSelectReferrer
                                    roomSelectReferrer.set(roomSelectReferrer.serialize(referrer))
                                    router.analytics.sendEvent(HotelAnalyticsEvent.OnHotelBookingRoomSelect)
                                    router.openBrowser(offer)
                                },
                                { Timber.w(it) },
                            )
                        } else {
                            this.view?.showNetworkError()
                        }
                    }
                }

                is BookingConfirmView.Action.OnMapClick -> {
                    // Takes only the current hotel data, loaded on io and delivered on ui, and
                    // opens the full map with that hotel pre-selected and showAllPois false.
                    val stream = hotelOffersRepository.hotelDataWithFilteredOffers
                        .firstOrError()
                        .subscribeOn(rxSchedulers.io())
                        .observeOn(rxSchedulers.ui())
                    subscribeUntilDetach(
                        stream,
                        { hotelResult ->
                            val hotel = hotelResult.hotel
                            router.showFullMap(
                                showAllPois = false,
                                selectedItem = HotelMapView.SelectedItem.Item(
                                    mapItem = HotelMapView.MapItem.CurrentHotel(
                                        title = hotel.name,
                                        position = hotel.coordinates,
                                        hotel = hotel,
                                    ),
                                ),
                            )
                        },
                        { Timber.w(it) },
                    )
                }

                is BookingConfirmView.Action.OnShowPhotos -> {
                    // An empty room photo list falls back to the hotel-wide gallery. Otherwise the
                    // room gallery opens with the given photos, and roomType may be null.
                    when {
                        action.roomPhotos.isEmpty() -> this.router.openHotelPhotoGallery()
                        else -> this.router.openRoomPhotoGallery(action.roomType, action.roomPhotos)
                    }
                }

                is BookingConfirmView.Action.OnCurrencyChangeClick -> this.view?.showChangeCurrencyDialog()

                is BookingConfirmView.Action.OnRetrySearchClick -> {
                    this.router.externalRouter.handleHotelBackPressed()
                    this.router.returnToSearchForm()
                }
            }
        }
    }
}
