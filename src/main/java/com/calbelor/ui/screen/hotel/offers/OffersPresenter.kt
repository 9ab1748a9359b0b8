/*
 * Builds and drives a hotel's room-offers list. On attach it shows loading and subscribes to three
 * sources: the room model stream, which rebuilds the list items; the filtered offers stream, which
 * resets scrolling; and the view's actions. The set of expanded room ids lives in the presenter,
 * so it survives each rebuild, and a toggle rebuilds from the last stored model. That rebuild
 * needs offersViewModel to have been set by the room stream first. Booking looks up the tapped
 * offer by its unique id in a single hotel-data snapshot, then opens confirmation.
 */
package com.calbelor.ui.screen.hotel.offers

import com.calbelor.sdk.kotlin.uniqueId
import cyvatix.common.mvp.presenter.BasePresenter
import com.calbelor.R
import com.calbelor.ui.screen.hotel.HotelScreenRouter
import com.calbelor.ui.screen.hotel.analytics.HotelAnalytics
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsEvent
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsInteractor
import com.calbelor.ui.screen.hotel.browser.BrowserSource
import com.calbelor.ui.screen.hotel.confirmation.BookingConfirmInitialData
import com.calbelor.ui.screen.hotel.offers.filters.OffersFilterFragment
import com.calbelor.ui.screen.hotel.offers.view.offer.OfferModel
import com.calbelor.ui.screen.hotel.offers.view.room.RoomViewModel
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class OffersPresenter @Inject constructor(
    private val offersComponent: OffersComponent,
    private val initialData: OffersConfirmInitialData,
    private val router: HotelScreenRouter,
    private val analytics: HotelAnalytics,
    private val analyticsInteractor: HotelAnalyticsInteractor,
    private val offersInteractor: OffersInteractor,
    private val stringProvider: StringProvider,
    private val rxSchedulers: RxSchedulers
) : BasePresenter<OffersView>() {

    private lateinit var offersViewModel: OffersViewModel
    /**
     * Ids of rooms whose full offer list is shown. Agency groups use the hash of their gate name
     * as the id, and prepareRoom drops an id whenever that room is not shown expanded.
     */
    private val expandedRoomIds = mutableSetOf<Int>()

    init {
        // Sent once per presenter instance, not on every attach.
        analytics.sendEvent(HotelAnalyticsEvent.OnOffersOpened)
    }

    override fun attachView(view: OffersView) {
        super.attachView(view)
        // Called on each attach, before the first room model arrives.
        view.showLoading()

        subscribeUntilDetach(
            offersInteractor.roomModelStream.observeOn(rxSchedulers.ui()),
            {
                // Keeping the latest model lets expand toggles rebuild the list without waiting
                // for a new emission.
                offersViewModel = it
                setUpOffers()
            },
            Timber::w
        )

        // skip(1) ignores the first emission, so opening the screen does not reset scrolling. The
        // debounce merges changes that come within 100 ms into a single reset.
        subscribeUntilDetach(
            offersInteractor.filteredOffersStream
                .skip(1)
                .debounce(100, TimeUnit.MILLISECONDS, rxSchedulers.computation())
                .observeOn(rxSchedulers.ui()),
            { view.resetScrollState() },
            Timber::w
        )

        // Actions are handled on whatever scheduler getScreenActions emits on, since no observeOn
        // is applied here.
        subscribeUntilDetach(view.getScreenActions(), ::handleViewActions, Timber::w)
    }

    private fun handleViewActions(action: OffersUiAction) {
        when (action) {
            is OffersUiAction.OnToggleExpandClick -> {
                val roomTypeId = action.roomTypeId
                // Each click flips the room between expanded and collapsed. prepareRoom may then
                // drop the id again if the room has two or fewer offers.
                if (roomTypeId in expandedRoomIds) {
                    expandedRoomIds.remove(roomTypeId)
                } else {
                    expandedRoomIds.add(roomTypeId)
                }
                setUpOffers()
            }
            is OffersUiAction.OnShowRoomPhotos -> {
                router.openRoomPhotoGallery(action.roomType, action.photos)
            }
            is OffersUiAction.OnBook -> {
                val offerId = action.offerId
                // The analytics data is filled first, then one snapshot of hotel data is taken. If
                // no offer matches the id, first throws and the error goes to Timber::w, so no
                // navigation happens.
                subscribeUntilDetach(
                    analyticsInteractor.fillBrowserData(BrowserSource.OFFERS, offerId)
                        .flatMap {
                            offersInteractor.offersRepository.hotelDataWithAllOffers.firstOrError()
                                .map { hotelData -> hotelData.offers.first { offer -> offer.uniqueId() == offerId } }
                        }
                        .subscribeOn(rxSchedulers.io())
                        .observeOn(rxSchedulers.ui()),
                    {
                        router.confirmBooking(
                            BookingConfirmInitialData(
                                offer = it,
                                source = BrowserSource.OFFERS,
                                referrer = initialData.referrer
                            )
                        )
                    },
                    Timber::w
                )
            }
            is OffersUiAction.OnOutdatedOfferClicked -> {
                // This call and the event below run synchronously on the action's thread, before
                // the outdated alert is shown.
                analyticsInteractor.fillOutdateOfferData(
                    roomId = action.roomId,
                    gateId = action.gateId,
                    searchStartMillis = action.searchTimeStamp,
                    offsetMillis = action.expirationTimeout,
                    fromTime = true
                )
                analytics.sendEvent(HotelAnalyticsEvent.OnOutOfDateBooking)
                router.showOfferOutdatedAlert()
            }
            is OffersUiAction.OnResetFiltersClick -> {
                offersInteractor.filters.filters.reset()
            }
            is OffersUiAction.OnFiltersClick -> {
                // Each click creates a new filters subcomponent and hands it to the fragment
                // before the sheet opens.
                val component = offersComponent.offersFiltersComponent()
                router.appRouter.openModalBottomSheet(
                    OffersFilterFragment().apply { this.component = component }
                )
            }
        }
    }

    @Suppress("ComplexMethod", "MagicNumber")
    private fun setUpOffers() {
        // Reads the lateinit field, which throws if no room model has been received yet.
        val viewModel = offersViewModel
        // With no view attached, nothing is built or bound.
        view?.also { view ->
            val items = mutableListOf<ListItem>()
            viewModel.rooms.forEach { model: RoomViewModel ->
                when (model) {
                    is RoomViewModel.RoomModel -> {
                        val room = model.roomType
                        items.add(
                            ListItem.RoomHeaderListItem(
                                roomType = room,
                                name = room?.name,
                                hotelType = model.hotelType,
                                hotelPhoto = model.hotelPhoto,
                                roomPhotos = model.roomPhotos,
                                nights = model.nights,
                                offersCount = model.offers.size
                            )
                        )
                        // Rooms without a room type all use -1 as their id, so they expand and
                        // collapse together.
                        prepareRoom(room?.id ?: -1, model.offers, items)
                    }
                    is RoomViewModel.AgencyModel -> {
                        items.add(
                            ListItem.RoomHeaderListItem(
                                roomType = null,
                                name = model.gateName,
                                hotelType = null,
                                hotelPhoto = null,
                                roomPhotos = emptyList(),
                                nights = model.nights,
                                offersCount = model.offers.size
                            )
                        )
                        // Agency groups have no room type id, so they are keyed by the hash of the
                        // gate name.
                        prepareRoom(model.gateName.hashCode(), model.offers, items)
                    }
                    is RoomViewModel.PriceModel -> {
                        // In this branch the offer gets no header or footer and is never
                        // collapsed.
                        items.add(ListItem.OfferListItem(model.offer))
                    }
                    is RoomViewModel.ToughFilters -> {
                        items.add(ListItem.ToughFiltersListItem)
                    }
                }
            }

            // The last footer in the list is shown without a divider
            (items.lastOrNull() as? ListItem.RoomFooterListItem)
                ?.let { item ->
                    if (item.hasDivider) {
                        // The footer is replaced by one with the same id and text but without the
                        // divider.
                        items.removeLast()
                        items.add(
                            ListItem.RoomFooterListItem(
                                item.roomTypeId,
                                item.text,
                                false
                            )
                        )
                    }
                }

            // The grouping flag and the filters-in-initial-state flag are passed along with the
            // items.
            view.bindTo(items, viewModel.groupByPrice, viewModel.isFiltersInInitialState)
        }
    }

    // Collapsed rooms show only their first two offers and a "show more" footer
    private fun prepareRoom(roomTypeId: Int, offers: List<OfferModel>, items: MutableList<ListItem>) {
        // Example: an expanded room with 5 offers adds all 5 plus a footer with the hide text. A
        // collapsed room adds 2 offers plus a show-more footer built with the count 3. A room with
        // 2 offers takes the else branch even when expanded, losing its expanded id, and gets a
        // footer with null text.
        if (roomTypeId in expandedRoomIds && offers.size > 2) {
            items.addAll(offers.map(ListItem::OfferListItem))
            items.add(
                ListItem.RoomFooterListItem(
                    roomTypeId = roomTypeId,
                    text = stringProvider.getString(R.string.hl_hide),
                    hasDivider = !offersViewModel.groupByPrice
                )
            )
        } else {
            expandedRoomIds.remove(roomTypeId)
            // take(2) returns the whole list when it has fewer than two offers, and an empty list
            // for none, so a footer is still added.
            items.addAll(offers.take(2).map(ListItem::OfferListItem))
            items.add(
                ListItem.RoomFooterListItem(
                    roomTypeId = roomTypeId,
                    text = if (offers.size > 2) {
                        // The remaining count, offers.size - 2, is passed as the format argument
                        // of the show-more string.
                        stringProvider.getString(R.string.hl_show_more, offers.size - 2)
                    } else {
                        null
                    },
                    hasDivider = !offersViewModel.groupByPrice
                )
            )
        }
    }
}
