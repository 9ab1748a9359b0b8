/*
 * Keeps per-search filter and sort state in step with the search stream, and publishes the
 * filtered and sorted hotel lists for observers. On Search.Initial it creates a fresh FiltersImpl
 * and SortImpl and wires five Rx pipelines: filtering, hostel-preference toggling, price-filter
 * data, sorting and snapshot persistence. On Search.Results it feeds live results into the
 * filters, and on final results it rebuilds the child filter groups from the offers. On
 * Search.Canceled it tears the pipelines down and replaces the relays. The snapshot methods let a
 * caller reapply the filter and sort state that was saved by the previous search.
 */
package com.calbelor.core.filters.impl

import cyvatix.common.filters.base.Filter
import com.calbelor.api.model.Proposal
import com.calbelor.core.developer.preferences.DeveloperPreferences
import com.calbelor.core.email.applyFilters
import com.calbelor.core.favorites.repo.FavoritesRepository
import com.calbelor.core.filters.FiltersPreferences
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.filters.Sort
import com.calbelor.core.filters.filter.AirConditioningFilter
import com.calbelor.core.filters.filter.DoubleBedFilter
import com.calbelor.core.filters.filter.GateNameFilter
import com.calbelor.core.filters.filter.HairdryerFilter
import com.calbelor.core.filters.filter.MealsFilter
import com.calbelor.core.filters.filter.OfficialHotelWebsiteAgencyFilter
import com.calbelor.core.filters.filter.PaymentAtHotelFilter
import com.calbelor.core.filters.filter.PaymentNowFilter
import com.calbelor.core.filters.filter.initializer.PriceFilterInitializer
import com.calbelor.core.filters.filter.PrivateBathroomFilter
import com.calbelor.core.filters.filter.PrivatePoolFilter
import com.calbelor.core.filters.filter.PropertyTypeFinalFilter
import com.calbelor.core.filters.filter.PropertyTypeLiveFilter
import com.calbelor.core.filters.filter.RefundableFilter
import com.calbelor.core.filters.filter.SafeFilter
import com.calbelor.core.filters.filter.SmokingAllowedFilter
import com.calbelor.core.filters.filter.TvFilter
import com.calbelor.core.filters.filter.TwinBedsFilter
import com.calbelor.core.filters.filter.ViewFilter
import com.calbelor.core.filters.filter.WiFiFilter
import com.calbelor.core.filters.usecase.CheckShouldDowngradeHotelsUseCase
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.core.remoteconfig.HlRemoteConfigParam
import com.calbelor.core.remoteconfig.HlRemoteConfigRepository
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.GodHotel
import com.calbelor.sdk.model.RoomsAvailability
import com.calbelor.sdk.model.Search
import com.calbelor.sdk.model.params.DestinationType
import com.jakewharton.rxrelay2.BehaviorRelay
import com.ixdelia.core.featureflags.FeatureFlag
import com.ixdelia.core.featureflags.FeatureFlagsRepository
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.combineLatest
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import java.util.TreeMap

/**
 * The two HlRemoteConfigRepository parameters serve different purposes. remoteConfigRepository
 * configures FiltersImpl and the bed-type switch, while flagrRemoteConfigRepository is read only
 * for the sold-out downgrade flag.
 */
class FiltersRepositoryImpl(
    private val developerPreferences: DeveloperPreferences,
    private val favoritesRepository: FavoritesRepository,
    private val filtersPreferences: FiltersPreferences,
    private val profilePreferences: ProfilePreferences,
    private val remoteConfigRepository: HlRemoteConfigRepository,
    private val flagrRemoteConfigRepository: HlRemoteConfigRepository,
    private val rxSchedulers: RxSchedulers,
    private val searchRepository: SearchRepository,
    private val featureFlagsRepository: FeatureFlagsRepository,
    private val checkShouldDowngradeHotels: CheckShouldDowngradeHotelsUseCase
) : FiltersRepository {

    /**
     * Both are null until Search.Initial arrives and are set back to null on Search.Canceled, so
     * every external reader must handle null.
     */
    override var filters: FiltersImpl? = null
    override var sort: SortImpl? = null

    /**
     * Holds the snapshot persisted by the previous search. It is read once per Search.Initial and
     * later consumed by the restore methods below.
     */
    private var previousSearchFiltersSnapshot: Map<String, Any>? = null

    /**
     * These relays are vars because Search.Canceled swaps them for new instances. A caller that
     * kept an old reference stops receiving values, so callers must re-read the property after a
     * cancel.
     */
    override var filteredAndSortedHotelsStream: BehaviorRelay<List<GodHotel>> = BehaviorRelay.create()
    override var priceFilterDataStream: BehaviorRelay<List<Double>> = BehaviorRelay.create()
    /**
     * Internal hand-off between the filtering pipeline, which writes to it, and the sorting
     * pipeline, which reads from it.
     */
    private var filteredHotelsStream: BehaviorRelay<List<GodHotel>> = BehaviorRelay.create()

    /**
     * searchDisposable holds the single subscription to the search stream. filterDisposables holds
     * the per-search pipelines and is the only one cleared on cancel.
     */
    private val searchDisposable = CompositeDisposable()
    private val filterDisposables = CompositeDisposable()

    init {
        searchRepository.searchStream.subscribeBy(
            onError = Timber::w,
            onNext = { search ->
                when (search) {
                    is Search.Initial -> {

                        // The local vals shadow the properties, so every pipeline lambda below
                        // captures this search's instances even after the properties are nulled.
                        val filters = FiltersImpl(profilePreferences, developerPreferences, remoteConfigRepository).also { filters = it }
                        val sort = SortImpl(favoritesRepository, filters).also { sort = it }

                        // Emits for every Results, live or final, and on every filter change. The
                        // map replaces the observe() payload with the FiltersImpl itself.
                        Observables
                            .combineLatest(
                                searchRepository.searchStream.ofType<Search.Results>(),
                                filters.observe().map { filters }
                            ) { results, filters ->
                                // The searched hotel stays in the results even when the filters exclude it
                                val destinationHotelId = results.initialData.searchParams.destinationData
                                    .takeIf { it.type == DestinationType.HOTEL }
                                    ?.hotelId
                                // When the destination is not a hotel, destinationHotelId is null
                                // and the lookup serves only to decide whether anything is
                                // re-added.
                                val destinationHotel = results.hotels.find { it.hotel.id == destinationHotelId }
                                val hotels = results.hotels.applyFilters(filters.childFilters)
                                // The destination hotel is appended only if filtering removed it,
                                // so it never appears twice. Its final position is decided later
                                // by the sort pipeline.
                                if (destinationHotel != null && hotels.none { it.hotel.id == destinationHotelId }) {
                                    hotels + destinationHotel
                                } else {
                                    hotels
                                }
                            }
                            .observeOn(rxSchedulers.computation())
                            .subscribeBy(
                                onError = {
                                    Timber.e(it, "Failed to filter hotels")
                                },
                                onNext = filteredHotelsStream::accept
                            )
                            .addTo(filterDisposables)

                        // skip(1) drops the preference's current value, so only a change made
                        // after subscription acts. The take(1) on final results delays the first
                        // emission until final results exist. After that, every further preference
                        // change re-emits.
                        Observables
                            .combineLatest(
                                profilePreferences.showDormitoryRoomsAndSharedBathrooms
                                    .asObservable()
                                    .skip(1),
                                searchRepository.searchStream
                                    .ofType<Search.Results>()
                                    .filter { it.isFinal }
                                    .take(1)
                            )
                            .subscribeBy(
                                onError = { throwable ->
                                    Timber.e(throwable, "Failed to observe preferences")
                                },
                                onNext = { pair ->
                                    val stayAtHostel = pair.first
                                    filters.roomAmenityFilters.childFilters
                                        .first { it is PrivateBathroomFilter }
                                        .also { it.isEnabled = !stayAtHostel }
                                    filters.notDormitoryFilter.isEnabled = !stayAtHostel
                                }
                            )
                            .addTo(filterDisposables)

                        // Builds the price list used for the price filter's range. Every active
                        // filter except the price filter itself is applied, so the range reflects
                        // the other selections without shrinking to the current price choice.
                        Observables
                            .combineLatest(
                                searchRepository.searchStream
                                    .ofType<Search.Results>()
                                    .filter { it.isFinal },
                                filters.observe()
                                    .map { filters.childFilters - filters.priceFilter }
                            ) { results, ungroupedFilters ->
                                results.hotels
                                    .applyFilters(ungroupedFilters)
                                    .flatMap { it.offers }
                                    .map { it.price }
                            }
                            .startWith(emptyList<Double>())
                            .observeOn(rxSchedulers.computation())
                            .subscribeBy(
                                onError = {
                                    Timber.e(it, "Failed to calculate results prices list")
                                },
                                onNext = priceFilterDataStream::accept
                            )
                            .addTo(filterDisposables)

                        // fromCallable is evaluated once per subscription, so the downgrade flags
                        // are read when this pipeline is built at Search.Initial, not on each
                        // re-sort. The sortTypeStream value is ignored; it only triggers a re-sort
                        // using the current sort.comparator().
                        Observables
                            .combineLatest(
                                filteredHotelsStream,
                                Observable.fromCallable {
                                    featureFlagsRepository.isEnabled(FeatureFlag.MONETIZATION_HOTELS_DOWNGRADE_SOLD_OUT) &&
                                        flagrRemoteConfigRepository.remoteConfig
                                            .getBoolean(HlRemoteConfigParam.MONETIZATION_SOLD_OUT_HOTEL_DOWNGRADE_ENABLED)
                                },
                                sort.sortTypeStream
                            ) { hotels, shouldDowngradeSoldOutHotels, _ ->
                                // Unavailable hotels go to the end when more than 15% of the first 50 are unavailable
                                val shouldDowngrade = shouldDowngradeSoldOutHotels && hotels
                                    .map { it.roomsAvailability }
                                    .take(50)
                                    .let { availabilities ->
                                        availabilities.isNotEmpty() &&
                                            availabilities.count {
                                                // Only the first 50 hotels, or all of them if fewer,
                                                // are checked, using integer percentages. For 50
                                                // hotels with 8 unavailable, 800/50 = 16 > 15, so
                                                // they are downgraded; with 7 unavailable, 14, they
                                                // are not. For 40 hotels with 6 unavailable, 600/40
                                                // = 15, which is not above 15.
                                                it == RoomsAvailability.NO_ROOMS || it == RoomsAvailability.SOLD_OUT
                                            } * 100 / availabilities.size > 15
                                    }
                                if (shouldDowngrade) {
                                    val comparator = sort.comparator()
                                    // partition keeps both groups, and each is sorted by the same
                                    // comparator. Unavailable hotels therefore always follow
                                    // available ones, whatever the sort type.
                                    val (availableHotels, unavailableHotels) = hotels.partition {
                                        it.roomsAvailability != RoomsAvailability.NO_ROOMS &&
                                            it.roomsAvailability != RoomsAvailability.SOLD_OUT
                                    }
                                    availableHotels.sortedWith(comparator) + unavailableHotels.sortedWith(comparator)
                                } else {
                                    hotels.sortedWith(sort.comparator())
                                }
                            }
                            .observeOn(rxSchedulers.computation())
                            .subscribeBy(
                                onError = {
                                    Timber.e(it, "Failed to sort hotels")
                                },
                                onNext = { filteredAndSortedHotelsStream.accept(it) }
                            )
                            .addTo(filterDisposables)

                        // Read before the snapshot pipeline below subscribes and starts
                        // overwriting the preference. This way it still holds the previous
                        // search's state.
                        previousSearchFiltersSnapshot = filtersPreferences.filtersSnapshot.get()

                        Observables
                            .combineLatest(
                                searchRepository.searchStream
                                    .ofType<Search.Results>()
                                    .filter { it.isFinal },
                                filters.observe(),
                                sort.sortTypeStream
                            )
                            .map {
                                // The sort type is added only when the sort differs from its
                                // initial state. canFiltersBeRestoredFromPreviousSearchSnapshot
                                // relies on that key's presence. With map plus, the sort entry
                                // overrides any filter entry with the same key.
                                filters.takeSnapshot() + if (!sort.inInitialState()) mapOf(SORT_TYPE_KEY to sort.type) else emptyMap()
                            }
                            .subscribeBy(
                                onError = {
                                    Timber.w(it)
                                },
                                onNext = filtersPreferences.filtersSnapshot::set
                            )
                            .addTo(filterDisposables)
                    }
                    is Search.Results -> {
                        // Results that arrive before any Search.Initial, or after a cancel, are
                        // ignored.
                        val filters = filters ?: return@subscribeBy
                        // Live results re-initialise the filters every time. Final results do so
                        // only if no live results did, and then build the option-dependent filter
                        // groups from all offers.
                        if (!search.isFinal) {
                            filters.initWithLiveResults(search)
                        } else {
                            if (!filters.initializedWithLiveResults.get()) {
                                filters.initWithLiveResults(search)
                            }

                            // offers is the flat list of every hotel's offers. offersWithHotels
                            // pairs each offer with its hotel for filters that need hotel data as
                            // well.
                            val offers = mutableListOf<Proposal>()
                            val offersWithHotels = mutableListOf<Pair<Proposal, GodHotel>>()
                            search.hotels.forEach { hotel ->
                                offers.addAll(hotel.offers)

                                val hotelWithOffer = hotel.offers.map { offer -> Pair(offer, hotel) }
                                offersWithHotels.addAll(hotelWithOffer)
                            }

                            filters.agencyFilters.apply {
                                // The TreeMap removes duplicate gate names and orders the gate
                                // filters by natural String order. Hotel-website offers are
                                // skipped here and covered by the single
                                // OfficialHotelWebsiteAgencyFilter at the end of the list.
                                val gateNameFilters = TreeMap<String, GateNameFilter>()
                                offers
                                    .filterNot { it.options.hotelWebsite }
                                    .forEach {
                                        val name = it.gate.name
                                        if (!gateNameFilters.containsKey(name)) {
                                            gateNameFilters[name] = GateNameFilter(name)
                                        }
                                    }
                                childFilters = gateNameFilters.values + OfficialHotelWebsiteAgencyFilter(offers)
                                // The agency group is shown only if at least two children are
                                // AVAILABLE. For example, one gate plus an available
                                // official-website filter gives 2, so the group is AVAILABLE; a
                                // lone gate filter gives 1, so it is NOT_AVAILABLE.
                                state = if (childFilters.count { it.state == Filter.State.AVAILABLE } < 2) {
                                    Filter.State.NOT_AVAILABLE
                                } else {
                                    Filter.State.AVAILABLE
                                }
                            }

                            // The meal options always appear in this fixed order, from ultra
                            // all-inclusive down to breakfast.
                            filters.mealsFilters.apply {
                                childFilters = listOf(
                                    MealsFilter(
                                        Proposal.MealType.ULTRA_ALL_INCLUSIVE,
                                        offers
                                    ),
                                    MealsFilter(Proposal.MealType.ALL_INCLUSIVE, offers),
                                    MealsFilter(Proposal.MealType.FULL_BOARD, offers),
                                    MealsFilter(Proposal.MealType.HALF_BOARD, offers),
                                    MealsFilter(Proposal.MealType.BREAKFAST, offers)
                                )
                            }

                            // Available as soon as one offer is not a dormitory. It is enabled
                            // only while the dormitory and shared-bathroom preference is off,
                            // matching the preference pipeline above.
                            filters.notDormitoryFilter.apply {
                                state =
                                    if (offers.any { !it.options.dormitory }) {
                                        Filter.State.AVAILABLE
                                    } else {
                                        Filter.State.NOT_AVAILABLE
                                    }
                                isEnabled = filters.profilePreferences.showDormitoryRoomsAndSharedBathrooms.get().not()
                            }

                            filters.notSoldOutFilter.apply {
                                // Available if the filter's own match gives a non-zero score for
                                // at least one hotel.
                                state = if (search.hotels.any { this.match(it) != 0.0 }) {
                                    Filter.State.AVAILABLE
                                } else {
                                    Filter.State.NOT_AVAILABLE
                                }
                            }

                            filters.paymentFilters.apply {
                                childFilters = listOf(
                                    PaymentAtHotelFilter(offers),
                                    PaymentNowFilter(offers),
                                    RefundableFilter(offers)
                                )
                            }

                            PriceFilterInitializer.init(filters.priceFilter, offers)

                            val propertyTypeLiveFilters = filters.propertyTypeLiveFilters
                            // Each final property-type filter inherits isEnabled from the live
                            // filter of the same kind, so a user's choice made during live results
                            // carries over. This must run before the live list is emptied below,
                            // because first() needs those live filters.
                            filters.propertyTypeFinalFilters.apply {
                                childFilters = listOf(
                                    PropertyTypeFinalFilter.ApartmentFilter(offersWithHotels)
                                        .also {
                                            it.isEnabled = propertyTypeLiveFilters.childFilters
                                                .first { liveFilter -> liveFilter is PropertyTypeLiveFilter.ApartmentFilter }
                                                .isEnabled
                                        },
                                    PropertyTypeFinalFilter.HostelFilter(offersWithHotels)
                                        .also {
                                            it.isEnabled = propertyTypeLiveFilters.childFilters
                                                .first { liveFilter -> liveFilter is PropertyTypeLiveFilter.HostelFilter }
                                                .isEnabled
                                        },
                                    PropertyTypeFinalFilter.HotelFilter(offersWithHotels)
                                        .also {
                                            it.isEnabled = propertyTypeLiveFilters.childFilters
                                                .first { liveFilter -> liveFilter is PropertyTypeLiveFilter.HotelFilter }
                                                .isEnabled
                                        },
                                    PropertyTypeFinalFilter.VillaFilter(offersWithHotels)
                                        .also {
                                            it.isEnabled = propertyTypeLiveFilters.childFilters
                                                .first { liveFilter -> liveFilter is PropertyTypeLiveFilter.VillaFilter }
                                                .isEnabled
                                        }
                                )
                            }
                            // Emptying the live list leaves only the final property-type filters
                            // in effect after final results.
                            filters.propertyTypeLiveFilters.apply {
                                childFilters = emptyList()
                            }

                            // Bed-type filters are shown when the remote config string equals
                            // "enabled" or the developer override is set.
                            val showBedTypes = remoteConfigRepository.remoteConfig.getString(HlRemoteConfigParam.HOTELS_BED_TYPES) == "enabled" ||
                                developerPreferences.forceShowBedTypes.get() == true

                            filters.roomAmenityFilters.apply {
                                // listOfNotNull drops the two bed-type entries when showBedTypes
                                // is false, so the group contains nine or eleven filters.
                                childFilters = listOfNotNull(
                                    AirConditioningFilter(offersWithHotels),
                                    HairdryerFilter(offersWithHotels),
                                    PrivateBathroomFilter(offersWithHotels).also {
                                        // Follows the same rule as the not-dormitory filter:
                                        // disabled while the dormitory and shared-bathroom
                                        // preference is on.
                                        it.isEnabled = filters.profilePreferences.showDormitoryRoomsAndSharedBathrooms.get().not()
                                    },
                                    if (showBedTypes) DoubleBedFilter(offersWithHotels) else null,
                                    if (showBedTypes) TwinBedsFilter(offersWithHotels) else null,
                                    PrivatePoolFilter(offersWithHotels),
                                    SafeFilter(offersWithHotels),
                                    SmokingAllowedFilter(offersWithHotels),
                                    TvFilter(offersWithHotels),
                                    ViewFilter(offersWithHotels),
                                    WiFiFilter(offersWithHotels)
                                )
                            }
                        }
                    }
                    is Search.Canceled -> {
                        // Clearing filterDisposables stops the five per-search pipelines but keeps
                        // the search-stream subscription alive. New relays are created because a
                        // BehaviorRelay replays its last value, which would otherwise leak the
                        // cancelled search's hotels and prices to the next subscriber.
                        filterDisposables.clear()
                        filters = null
                        sort = null
                        priceFilterDataStream = BehaviorRelay.create()
                        filteredHotelsStream = BehaviorRelay.create()
                        filteredAndSortedHotelsStream = BehaviorRelay.create()
                    }
                    else -> Unit
                }
            }
        )
            .addTo(searchDisposable)
    }

    /**
     * Returns false when there is no snapshot. Otherwise it returns true if the filters can use
     * the snapshot, or if a sort exists and the snapshot contains a saved sort type.
     */
    override fun canFiltersBeRestoredFromPreviousSearchSnapshot(): Boolean {
        return previousSearchFiltersSnapshot?.let { snapshot ->
            (filters?.canBeRestoredFromSnapshot(snapshot) ?: false) ||
                (sort != null && snapshot.containsKey(SORT_TYPE_KEY))
        } ?: false
    }

    /**
     * A stored but empty map counts as having no snapshot.
     */
    override fun hasPreviousSearchFiltersSnapshot(): Boolean = !previousSearchFiltersSnapshot.isNullOrEmpty()

    override fun removePreviousSearchFiltersSnapshot() {
        previousSearchFiltersSnapshot = null
    }

    override fun restoreFiltersFromPreviousSearchSnapshot() {
        // The filters are restored first, then the sort. A missing key, or a value that is not a
        // Sort.Type, makes the cast yield null and leaves the sort unchanged.
        val previousSnapshot = previousSearchFiltersSnapshot ?: return
        filters?.restoreStateFromSnapshot(previousSnapshot)
        sort?.let {
            val sortType = previousSnapshot[SORT_TYPE_KEY] as? Sort.Type ?: return@let
            // For distance sorting, the saved distance target is passed to the distance filter
            // before the sort type is assigned.
            if (sortType is Sort.Type.ByDistance) {
                it.filters.distanceFilter.setParams(distanceTarget = sortType.distanceTarget)
            }
            it.type = sortType
        }
    }

    private companion object {
        /**
         * The key under which the sort type is merged into the filters' snapshot map, both when
         * saving and when restoring.
         */
        const val SORT_TYPE_KEY = "SORT_TYPE"
    }
}
