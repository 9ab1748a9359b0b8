/*
 * Combines a hotel's offers, the latest search results, the search parameters, hotel info and the
 * profile's price display settings into one snapshot. Each snapshot rebuilds the offer filters and
 * restarts an inner pipeline. That pipeline reacts to the grouping mode, the local filters and the
 * toggle for global filters. It publishes the filtered proposals and the room view models through
 * two relays. Offers are grouped by room, grouped by agency or listed by price, then mapped to
 * OfferModel objects carrying formatted prices, discounts and an offer type. The filters property
 * is only set once the first snapshot arrives, so resetFilters and the inner pipeline depend on
 * that emission.
 */
package com.calbelor.ui.screen.hotel.offers

import com.calbelor.api.model.Hotel
import com.calbelor.api.model.Proposal
import com.calbelor.api.model.SearchInfo
import com.calbelor.core.developer.preferences.DeveloperPreferences
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.email.applyFilters
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.core.search.priceformatter.PriceFormatter
import com.calbelor.sdk.kotlin.hasSpecialOffer
import com.calbelor.sdk.kotlin.hasValidDiscount
import com.calbelor.sdk.kotlin.sortedByDefault
import com.calbelor.sdk.kotlin.uniqueId
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.GodHotel
import com.calbelor.sdk.model.Search
import com.calbelor.sdk.model.OfferType
import com.calbelor.sdk.model.SearchParams
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsData
import com.calbelor.core.hotel.HotelScreenInitialData
import com.calbelor.ui.screen.hotel.offers.filters.filter.DisableGlobalFilters
import com.calbelor.ui.screen.hotel.offers.filters.filter.OffersFilters
import com.calbelor.ui.screen.hotel.offers.filters.filter.OffersGroupSort
import com.calbelor.ui.screen.hotel.offers.filters.filter.filter
import com.calbelor.ui.screen.hotel.offers.view.offer.DiscountViewModel
import com.calbelor.ui.screen.hotel.offers.view.offer.OfferModel
import com.calbelor.ui.screen.hotel.offers.view.room.RoomViewModel
import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository
import com.calbelor.ui.view.hotel.toOptionModels
import com.calbelor.utils.CompositeDisposableComponent
import com.calbelor.utils.DisplayPriceConverter
import com.calbelor.utils.kotlin.nameWithNumRooms
import com.calbelor.utils.kotlin.round
import com.jakewharton.rxrelay2.BehaviorRelay
import com.ixdelia.utils.DeviceInfo
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import javax.inject.Inject

class OffersInteractor @Inject constructor(
    private val developerPreferences: DeveloperPreferences,
    private val deviceInfo: DeviceInfo,
    private val filtersRepository: FiltersRepository,
    private val hotelAnalyticsData: HotelAnalyticsData,
    private val infoRepository: HotelInfoRepository,
    private val initialData: HotelScreenInitialData,
    val offersRepository: HotelOffersRepository,
    private val priceFormatter: PriceFormatter,
    private val profilePreferences: ProfilePreferences,
    private val rxSchedulers: RxSchedulers,
    private val searchRepository: SearchRepository,
    private val stringProvider: StringProvider
) : CompositeDisposableComponent by CompositeDisposableComponent.Impl() {

    // Recreated on every new emission of hotel data
    lateinit var filters: OffersFilters
    /**
     * A BehaviorRelay replays the last OffersViewModel to each new subscriber, so a view that
     * attaches late still gets the current list.
     */
    val roomModelStream = BehaviorRelay.create<OffersViewModel>()
    /**
     * Receives the proposals left after filtering, including an empty list when filters remove
     * everything.
     */
    val filteredOffersStream = BehaviorRelay.create<List<Proposal>>()
    /**
     *  Offer sort states.
     */
    val groupSort = OffersGroupSort()

    /**
     *  Disable global filters tracking.
     */
    val disableGlobalFilters = DisableGlobalFilters()
    /**
     * Holds only the inner filtering subscription, so it can be cleared on each new snapshot
     * without touching the outer subscription kept by the component.
     */
    private val filtersDisposable = CompositeDisposable()
    /**
     * The hotel with all its offers, as last received.
     */
    private var unfilteredHotelData: GodHotel? = null

    /**
     * The filter container is registered for disposal before observeOffers starts, so the inner
     * subscriptions it collects are released on destroy.
     */
    init {
        filtersDisposable.keepUntilDestroy()
        observeOffers()
    }

    /**
     * Searches the unfiltered offers, so an offer hidden by the current filters can still be
     * found; the first match wins, and it throws if no data has arrived yet or no offer has that
     * id.
     */
    fun getOfferById(offerId: Int): Proposal =
        unfilteredHotelData?.offers?.firstOrNull { it.uniqueId() == offerId }
            ?: throw IllegalStateException("Can't confirm offer we don't have")

    private fun observeOffers() {
        // combineLatest waits until all six sources have emitted at least once, then re-runs on
        // any change; hotelInfo drops its first value, and the currency value is ignored here but
        // a currency change still triggers a rebuild.
        val filteredOfferObject = Observables.combineLatest(
            offersRepository.hotelDataWithAllOffers,
            searchRepository.searchStream.ofType<Search.Results>().map { it.searchInfo },
            offersRepository.searchParams.toObservable(),
            infoRepository.hotelInfo.skip(1),
            profilePreferences.totalPricePerNight.asObservable(),
            profilePreferences.currency.asObservable()
        ) { hotelData, searchInfo, searchParams, hotelInfo, showBy, _ ->

            val localFilters = filtersRepository.filters
                // Global filters are taken over only when the screen is opened from the results
                ?.takeIf { initialData.fromResults }
            // Each snapshot gets a fresh OffersFilters built from its own offers, and filterOffers
            // then subscribes to this new instance.
            filters = OffersFilters(localFilters, hotelData.offers)
            // Saved for getOfferById, which must look up offers regardless of filters.
            unfilteredHotelData = hotelData

            // The total-price-per-night preference travels in the snapshot as
            // showTotalPricePerNight.
            OfferObservedModel(hotelInfo.hotel, hotelData, searchInfo, searchParams, showBy)
        }

        // Work starts on the computation scheduler; an error is logged at warn level and, as with
        // any Rx onError, ends this subscription.
        filteredOfferObject.subscribeOn(rxSchedulers.computation())
            .subscribeBy(
                onError = Timber::w,
                onNext = ::filterOffers
            )
            .keepUntilDestroy()
    }

    private fun filterOffers(offeredModel: OfferObservedModel) {
        // Disposes the pipeline built for the previous snapshot, so only the newest hotel data
        // drives the relays.
        filtersDisposable.clear()
        // The lambda parameter named filters shadows the property, and it is the value emitted by
        // the current OffersFilters.
        Observables.combineLatest(
            groupSort.observeGroupType(),
            filters.observe(),
            disableGlobalFilters.observe()
        ) { groupType: OffersGroupSort.Type,
            filters: OffersFilters,
            disableGlobalFilters: Boolean ->

            val localFiltersApplied = if (disableGlobalFilters) {
                // With global filters disabled, only the local filters apply, to every offer of
                // the hotel.
                offeredModel.hotelData.offers.filter(filters)
            } else {
                // Otherwise the repository's global filters trim the hotel first, and the local
                // filters then run on what remains.
                val globalFiltersApplied = offeredModel.hotelData.applyGlobalFilters()
                globalFiltersApplied.offers.filter(filters)
            }

            // The flat filtered list is published before the view models are built, even when it
            // is empty.
            filteredOffersStream.accept(localFiltersApplied)

            // Records for analytics whether the user has changed any local filter.
            hotelAnalyticsData.offersFilterInInitialState.set(filters.inInitialState())

            // An empty result becomes one ToughFilters placeholder and skips grouping entirely.
            val roomViewModels = if (localFiltersApplied.isEmpty()) {
                listOf(RoomViewModel.ToughFilters)
            } else {
                // Only the offers are replaced; hotel, search info, search params and the price
                // display flag come from the snapshot unchanged.
                val filteredActualOffersAndUnfiltered = offeredModel.copy(
                    hotelData = offeredModel.hotelData.copy(offers = localFiltersApplied)
                )
                groupSortOffers(
                    filteredActualOffersAndUnfiltered, groupType
                )
            }

            // groupByPrice is true only for the ByPrice mode, which yields a flat list instead of
            // groups.
            OffersViewModel(
                rooms = roomViewModels,
                isFiltersInInitialState = filters.inInitialState(),
                groupByPrice = groupType == OffersGroupSort.Type.ByPrice
            )
        }.subscribeOn(rxSchedulers.computation())
            .subscribeBy(
                onError = Timber::w,
                onNext = roomModelStream::accept
            )
            .addTo(filtersDisposable)
    }

    /**
     * Wraps the hotel in a one-element list to reuse the list filter, applying agency,
     * non-dormitory, price and room amenity filters; with no repository filters, or when the hotel
     * is filtered out, the unfiltered hotel is returned.
     */
    private fun GodHotel.applyGlobalFilters(): GodHotel {
        val globalFilters = filtersRepository.filters
        return globalFilters?.let { filters ->
            listOf(this).applyFilters(
                listOf(
                    filters.agencyFilters,
                    filters.notDormitoryFilter,
                    filters.priceFilter,
                    filters.roomAmenityFilters
                )
            ).firstOrNull()
        } ?: this
    }

    /**
     * The when covers every OffersGroupSort.Type, so a new type will not compile until it gets a
     * branch here.
     */
    private fun groupSortOffers(
        filteredOfferObject: OfferObservedModel,
        groupType: OffersGroupSort.Type
    ): List<RoomViewModel> =
        when (groupType) {
            OffersGroupSort.Type.ByRoom -> groupSortByRoom(filteredOfferObject)
            OffersGroupSort.Type.ByAgency -> groupSortByAgency(filteredOfferObject)
            OffersGroupSort.Type.ByPrice -> sortByPrice(filteredOfferObject)
        }

    /**
     * Offers are grouped by roomType, each group is ordered by sortedByDefault for the hotel, and
     * groups are ordered by the price of their first offer. Example: room A first at 120 and room
     * B first at 90 puts B first. first() cannot fail because groupBy never makes empty groups.
     */
    private fun groupSortByRoom(filteredOfferModel: OfferObservedModel): List<RoomViewModel> {
        val offers = filteredOfferModel.hotelData.offers

        return offers
            .groupBy { proposal ->
                proposal.roomType
            }.mapValues { (_, offerModels) ->
                offerModels.sortedByDefault(filteredOfferModel.hotel)
            }.toList().sortedBy { (_, offersForRoom) -> offersForRoom.first().price }
            .map { (roomType, offersForRoom) ->

                val roomViewModels = offersForRoom.mapToOfferModel(
                    filteredOfferModel,
                    offersForRoom
                )
                // A null room type, or a room id with no entry in the map, gives an empty photo
                // list.
                val roomPhotoIds: List<Long> = roomType?.let { room ->
                    filteredOfferModel.hotel.photoIdsByRoomType[room.id]
                }.orEmpty()
                val roomName = roomType
                val hotelType = filteredOfferModel.hotel.propertyType
                // The first hotel photo, or null when the hotel has none.
                val hotelPhotoId = filteredOfferModel.hotel.photoIds.getOrNull(0)
                RoomViewModel.RoomModel(
                    roomType = roomName,
                    hotelType = hotelType,
                    hotelPhoto = hotelPhotoId,
                    roomPhotos = roomPhotoIds,
                    offers = roomViewModels,
                    nights = if (filteredOfferModel.showTotalPricePerNight) {
                        // In per-night mode prices are already per night, so the model counts one
                        // night; otherwise it uses the search's night count.
                        1
                    } else {
                        filteredOfferModel.searchParams.calendarData.nightsCount
                    }
                )
            }.toList()
    }

    /**
     * Maps offers to view models keeping only the first model for each offer id.
     * The first offer of the list is treated as the best one.
     *
     * @param allOffers offers used to build the option models
     */
    private fun List<Proposal>.mapToOfferModel(
        offersObject: OfferObservedModel,
        allOffers: List<Proposal>
    ): List<OfferModel> =
        mapIndexed { index, offer ->
            toOfferModel(
                hotel = offersObject.hotel,
                searchParams = offersObject.searchParams,
                searchInfo = offersObject.searchInfo,
                offer = offer,
                allOffers = allOffers,
                showTotalPricePerNight = offersObject.showTotalPricePerNight,
                bestOfferForRoom = index == 0
            )
        }.distinctBy { it.offerId }

    /**
     * Offers are grouped by gate name, sorted by price inside each group, and the groups are
     * ordered by gate name in plain string order. Each group passes only its own offers as
     * allOffers.
     */
    private fun groupSortByAgency(filteredOfferModel: OfferObservedModel): List<RoomViewModel> =
        filteredOfferModel.hotelData.offers
            .groupBy { proposal ->
                proposal.gate.name
            }.mapValues { (_, offerModels) ->
                offerModels.sortedBy { it.price }
            }.toList()
            .sortedBy { (gateName, _) -> gateName }
            .map { (gateName, offersForRoom) ->
                val gateOffers = offersForRoom.mapToOfferModel(
                    filteredOfferModel,
                    offersForRoom
                )
                // Uses the same nights rule as room groups: 1 in per-night mode, else the search's
                // night count.
                RoomViewModel.AgencyModel(
                    gateName = gateName,
                    offers = gateOffers,
                    nights = if (filteredOfferModel.showTotalPricePerNight) {
                        1
                    } else {
                        filteredOfferModel.searchParams.calendarData.nightsCount
                    }
                )
            }

    /**
     * One flat list sorted by price, where index 0, the cheapest offer, counts as the best. The
     * stable sort keeps the original order for equal prices. distinctBy then keeps the first model
     * for each offer id, so the cheaper duplicate survives.
     */
    private fun sortByPrice(filteredOfferModel: OfferObservedModel): List<RoomViewModel> =
        filteredOfferModel.hotelData.offers.sortedBy { it.price }
            .mapIndexed { index, offer ->
                RoomViewModel.PriceModel(
                    offer = toOfferModel(
                        hotel = filteredOfferModel.hotel,
                        searchParams = filteredOfferModel.searchParams,
                        searchInfo = filteredOfferModel.searchInfo,
                        offer = offer,
                        allOffers = filteredOfferModel.hotelData.offers,
                        showTotalPricePerNight = filteredOfferModel.showTotalPricePerNight,
                        bestOfferForRoom = index == 0
                    )
                )
            }.distinctBy { it.offer.offerId }

    /**
     * One snapshot of everything needed to build offer models, shared by all grouping modes.
     */
    private data class OfferObservedModel(
        val hotel: Hotel,
        val hotelData: GodHotel,
        val searchInfo: SearchInfo,
        val searchParams: SearchParams,
        val showTotalPricePerNight: Boolean
    )

    /**
     * Builds the display model for one offer, with prices from the display converter, before-tax
     * prices, options built against allOffers, an optional discount, the offer type and the
     * per-gate results TTL. The TTL falls back to the general TTL when the gate has no entry.
     */
    private fun toOfferModel(
        hotel: Hotel,
        searchParams: SearchParams,
        searchInfo: SearchInfo,
        offer: Proposal,
        allOffers: List<Proposal>,
        showTotalPricePerNight: Boolean,
        bestOfferForRoom: Boolean
    ): OfferModel {
        val nightsCount = searchParams.calendarData.nightsCount
        val displayPriceConverter = DisplayPriceConverter(showTotalPricePerNight, nightsCount)
        /**
         * A before-tax price of exactly 0.0 counts as missing and falls back to the offer price.
         * Example: 0.0 and a price of 300 over 3 nights gives a per-night before-tax price of
         * 100.0.
         */
        val priceBeforeTax = offer.priceBeforeTax.takeUnless { it == 0.0 } ?: offer.price
        return OfferModel(
            offer.uniqueId(),
            offer.options.hotelWebsite,
            hotel.name,
            offer.gate.name,
            offer.gate.id,
            offer.roomId,
            offer.roomType,
            priceFormatter.format(
                price = displayPriceConverter.displayPrice(offer.price),
                currency = searchParams.additionalData.currency
            ),
            priceFormatter.format(
                price = displayPriceConverter.displayPrice(offer.price),
                currency = searchParams.additionalData.currency,
                shouldRound = true
            ),
            priceFormatter.format(
                price = (priceBeforeTax / nightsCount).round(2),
                currency = searchParams.additionalData.currency,
                shouldRound = true
            ),
            priceFormatter.format(
                priceBeforeTax,
                currency = searchParams.additionalData.currency,
                shouldRound = true
            ),
            nightsCount,
            showTotalPricePerNight,
            offer.nameWithNumRooms(stringProvider),
            offer.options.available,
            offer.options.toOptionModels(
                developerPreferences.forceShowBedTypes.get(),
                stringProvider,
                allOffers
            ),
            offer.discount?.let {
                // The old price passes through the same display converter as the current price, so
                // both are per night or both are total.
                DiscountViewModel(
                    discountPct = it.changePercentage,
                    priceBeforeDiscount = priceFormatter.format(
                        price = displayPriceConverter.displayPrice(it.oldPrice),
                        currency = searchParams.additionalData.currency
                    )
                )
            },
            determineOfferType(offer, bestOfferForRoom),
            searchInfo.searchTimestamp,
            searchParams.guestsData.adults,
            searchParams.guestsData.kids.size,
            searchInfo.resultsTtlByGate[offer.gate.id] ?: searchInfo.resultsTtl,
            offer.options.mealType,
            offer.options.refundable,
            offer.refunds,
            deviceInfo.isRtl
        )
    }

    /**
     * A valid discount outranks everything; a special offer is shown only on the best offer of its
     * group, and any other offer is DEFAULT.
     */
    private fun determineOfferType(offer: Proposal, bestOfferForRoom: Boolean): OfferType = when {
        offer.hasValidDiscount() -> OfferType.DISCOUNT
        offer.hasSpecialOffer() && bestOfferForRoom -> OfferType.SPECIAL_OFFER
        else -> OfferType.DEFAULT
    }

    /**
     * filters is lateinit, so calling this before the first snapshot throws
     * UninitializedPropertyAccessException.
     */
    fun resetFilters() {
        filters.reset()
    }

}

/**
 * Offer prices stay in the search currency; a rounded price shows no fraction digits.
 */
private fun PriceFormatter.format(price: Double, currency: String, shouldRound: Boolean = false): String =
    format(price, currency, false, true, if (shouldRound) 0 else 2)
