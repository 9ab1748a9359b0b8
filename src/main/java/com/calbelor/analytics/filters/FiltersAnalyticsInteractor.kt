/*
 * Copies the state of the hotel search filters and sort into a shared FiltersAnalyticsData object
 * and sends analytics events when the user changes them. The constructor subscribes to the search
 * stream. A new initial search clears the collected values. Each results search, unless its
 * destination is a single hotel, switches to watching later changes of the filtered hotel list and
 * of the sort type. On each change fillWithFilters refreshes every filter field before the event
 * goes out. The remaining methods store the apply source and the closed type in the same data
 * object, and the filter stream reads the apply source to decide whether to send.
 */
package com.calbelor.analytics.filters

import com.calbelor.analytics.Constants
import com.calbelor.analytics.app.AppAnalytics
import com.calbelor.analytics.app.AppAnalyticsEvent
import com.calbelor.analytics.search.SearchAnalyticsData
import com.calbelor.api.model.Proposal
import com.calbelor.core.filters.Filters
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.filters.filter.AccessibilityFilter
import com.calbelor.core.filters.filter.AirConditioningFilter
import com.calbelor.core.filters.filter.DoubleBedFilter
import com.calbelor.core.filters.filter.FitnessFilter
import com.calbelor.core.filters.filter.HairdryerFilter
import com.calbelor.core.filters.filter.LaundryFilter
import com.calbelor.core.filters.filter.ParkingFilter
import com.calbelor.core.filters.filter.PaymentAtHotelFilter
import com.calbelor.core.filters.filter.PaymentNowFilter
import com.calbelor.core.filters.filter.PetsAllowedFilter
import com.calbelor.core.filters.filter.PoolFilter
import com.calbelor.core.filters.filter.PrivateBathroomFilter
import com.calbelor.core.filters.filter.PrivateBeachFilter
import com.calbelor.core.filters.filter.PrivatePoolFilter
import com.calbelor.core.filters.filter.PropertyTypeFinalFilter
import com.calbelor.core.filters.filter.PropertyTypeLiveFilter
import com.calbelor.core.filters.filter.RefundableFilter
import com.calbelor.core.filters.filter.RestaurantFilter
import com.calbelor.core.filters.filter.SafeFilter
import com.calbelor.core.filters.filter.SmokingAllowedFilter
import com.calbelor.core.filters.filter.SpaFilter
import com.calbelor.core.filters.filter.StarRatingFilter
import com.calbelor.core.filters.filter.TvFilter
import com.calbelor.core.filters.filter.TwentyFourHoursReceptionFilter
import com.calbelor.core.filters.filter.TwinBedsFilter
import com.calbelor.core.filters.filter.UserLanguageFilter
import com.calbelor.core.filters.filter.VibeFilter
import com.calbelor.core.filters.filter.ViewFilter
import com.calbelor.core.filters.filter.WiFiFilter
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.Search
import com.calbelor.sdk.model.params.DestinationData
import com.ixdelia.utils.DeviceInfo
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

/**
 * searchRepository and searchAnalyticsData are plain constructor parameters, used only by the
 * subscriptions set up in init; the rest are kept as properties because the methods below write
 * through them.
 */
class FiltersAnalyticsInteractor(
    searchRepository: SearchRepository,
    searchAnalyticsData: SearchAnalyticsData,
    val deviceInfo: DeviceInfo,
    val appAnalytics: AppAnalytics,
    val filtersRepository: FiltersRepository,
    val filtersAnalyticsData: FiltersAnalyticsData,
    val filtersAnalytics: FiltersAnalytics
) {
    /**
     * Collects every subscription made in init, four in all, so disposing it stops all of them
     * together.
     */
    val disposables = CompositeDisposable()

    init {
        // Starts each instance with the GENERAL apply source, which the filter subscription below
        // treats specially on phones until fillWithFiltersApplySource stores another source.
        filtersAnalyticsData.filterType.apply { set(serialize(FiltersAnalytics.FilterApplySource.GENERAL)) }

        // Each new initial search empties the map behind filtersAnalyticsData.delegate, so values
        // gathered during the previous search do not carry over.
        searchRepository.searchStream
            .ofType<Search.Initial>()
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { filtersAnalyticsData.delegate.map.clear() }
            )
            .also(disposables::add)

        // Results for a single hotel destination are skipped entirely, so neither filter nor sort
        // events are sent for them.
        searchRepository.searchStream
            .ofType<Search.Results>()
            .filter { it.initialData.searchParams.destinationData !is DestinationData.Hotel }
            .switchMap {
                // switchMap drops the watcher of the previous results search when new results
                // arrive, and skip(1) ignores the list emitted on subscription, so only later
                // re-filtering counts as a user change; checkNotNull in the next step throws if
                // filters are missing, which ends this subscription through onError.
                filtersRepository.filteredAndSortedHotelsStream
                    .skip(1)
            }
            .map { filteredHotels ->
                Pair(checkNotNull(filtersRepository.filters), filteredHotels.size)
            }
            .subscribeBy(
                onError = { Timber.w(it) },
                onNext = { (filters, hotelsCount) ->
                    fillWithFilters(filtersAnalyticsData, filters)
                    filtersAnalyticsData.numHotelsWithOffers.set(hotelsCount)
                    if (!filtersAnalyticsData.inInitialState.get()
                        && (!deviceInfo.isPhone || filtersAnalyticsData.filterType.deserialize() != FiltersAnalytics.FilterApplySource.GENERAL)
                    ) {
                        // Reached only when at least one filter is enabled (inInitialState was
                        // just refreshed by fillWithFilters) and either the device is not a phone
                        // or the apply source is not GENERAL; for example, a phone with the
                        // GENERAL source updates the data but sends nothing.
                        filtersAnalyticsData.filterIteration.increment()
                        filtersAnalytics.sendEvent(FiltersAnalyticsEvent.OnResultsFiltered)
                        // Must run after numHotelsWithOffers is set above, because it decides on
                        // that count.
                        trackContentErrorIfNeeded()
                    }
                }
            )
            .also(disposables::add)

        // A sort change always sends OnResultsSorted and bumps the sort iteration counter, even
        // when no filter is enabled.
        searchRepository.searchStream
            .ofType<Search.Results>()
            .filter { it.initialData.searchParams.destinationData !is DestinationData.Hotel }
            .switchMap {
                // Same switchMap and skip(1) pattern as the filter stream: the sort type current
                // when results arrive is ignored, and only later sort changes are reported;
                // checkNotNull throws if no sort object exists yet.
                checkNotNull(filtersRepository.sort).observeSortType()
                    .skip(1)
            }
            .map { sortType -> Pair(checkNotNull(filtersRepository.filters), sortType) }
            .subscribeBy(
                onError = { Timber.w(it) },
                onNext = { (filters, sortType) ->
                    filtersAnalyticsData.sortType.apply { set(serialize(sortType)) }
                    filtersAnalyticsData.sortIteration.increment()
                    fillWithFilters(filtersAnalyticsData, filters)
                    filtersAnalytics.sendEvent(FiltersAnalyticsEvent.OnResultsSorted)
                }
            )
            .also(disposables::add)

        // Takes only the first hotel list emitted after construction and stores it for search
        // analytics; later lists are ignored, and a stream that completes without emitting reaches
        // onError.
        filtersRepository.filteredAndSortedHotelsStream
            .firstOrError()
            .subscribeBy(
                onError = { Timber.w(it) },
                onSuccess = { filteredHotels ->
                    searchAnalyticsData.searchHotelsTop.apply { set(serialize(filteredHotels)) }
                }
            )
            .also(disposables::add)
    }

    /**
     * Overwrites the analytics fields from the given filters. Groups whose params or available
     * range are null leave their earlier values in place, while the star, payment, property type,
     * amenity, district, agency, chain and vibe groups are always written.
     */
    fun fillWithFilters(data: FiltersAnalyticsData, filters: Filters) {
        // The callers read this flag right after the call to decide whether a change counts as
        // filtering.
        data.inInitialState.set(!filters.isEnabled)

        // Min and max flags mark which end of the price slider moved; for example, an available
        // range 0..500 with a chosen range 50..500 sets filterPriceMin true and filterPriceMax
        // false. The ends are compared as doubles.
        filters.priceFilter.params?.let { priceFilterParams ->
            data.filterPrice.set(filters.priceFilter.isEnabled)
            data.filterPriceMinValue.set(priceFilterParams.priceRange.start.toDouble())
            data.filterPriceMaxValue.set(priceFilterParams.priceRange.endInclusive.toDouble())
            filters.priceFilter.availablePriceRange?.let { availablePriceRange ->
                data.filterPriceMin.set(
                    priceFilterParams.priceRange.start.toDouble() != availablePriceRange.start.toDouble()
                )
                data.filterPriceMax.set(
                    priceFilterParams.priceRange.endInclusive.toDouble() != availablePriceRange.endInclusive.toDouble()
                )
            }
        }

        filters.distanceFilter.params?.let { distanceFilterParams ->
            data.filterDistance.set(filters.distanceFilter.isEnabled)
            // Drops the fraction before dividing by 1000.0, so a distance of 2500.7 is stored as
            // 2.5.
            data.filterDistanceSize.set(distanceFilterParams.distance.toInt() / 1000.0)
        }

        filters.starRatingFilters.apply {
            data.filterStars.set(isEnabled)
            // associateBy keeps the last child for a repeated star count, and each getValue below
            // throws NoSuchElementException if any of the counts 1 to 5 has no child.
            val childFiltersMap: Map<Int, StarRatingFilter> =
                childFilters.associateBy { it.numStars }
            data.filterStarsOne.set(childFiltersMap.getValue(1).isEnabled)
            data.filterStarsTwo.set(childFiltersMap.getValue(2).isEnabled)
            data.filterStarsThree.set(childFiltersMap.getValue(3).isEnabled)
            data.filterStarsFour.set(childFiltersMap.getValue(4).isEnabled)
            data.filterStarsFive.set(childFiltersMap.getValue(5).isEnabled)
        }

        filters.ratingFilter.params?.let { ratingParams ->
            data.filterRating.set(ratingParams.minRating)
        }

        // Picks the enabled meal with the smallest rank, so enabled meals of rank 2 and rank 0
        // store the rank 0 meal; with none enabled it stores NONE.
        val mealType = filters.mealsFilters
            .enabledFilters()
            .minByOrNull { it.meal.rank }
            ?.meal ?: Proposal.MealType.NONE
        data.filterFood.apply { set(serialize(mealType)) }

        // Payment children of any other type are ignored.
        for (filter in filters.paymentFilters.childFilters) {
            when (filter) {
                is PaymentNowFilter -> data.filterPayNow.set(filter.isEnabled)
                is PaymentAtHotelFilter -> data.filterPayLater.set(filter.isEnabled)
                is RefundableFilter -> data.filterCancellation.set(filter.isEnabled)
            }
        }

        filters.propertyTypeLiveFilters.let { parentFilter ->
            data.filterPropertyType.set(parentFilter.isEnabled)
            for (filter in parentFilter.childFilters) {
                when (filter) {
                    is PropertyTypeLiveFilter.HotelFilter -> data.filterHotels.set(filter.isEnabled)
                    is PropertyTypeLiveFilter.ApartmentFilter -> data.filterApartments.set(filter.isEnabled)
                    is PropertyTypeLiveFilter.HostelFilter -> data.filterHostels.set(filter.isEnabled)
                    is PropertyTypeLiveFilter.VillaFilter -> data.filterVillas.set(filter.isEnabled)
                }
            }
        }
        // Writes the same fields as the live property type block above, so when both groups have
        // children the values from this block are the ones that remain.
        filters.propertyTypeFinalFilters.let { parentFilter ->
            data.filterPropertyType.set(parentFilter.isEnabled)
            for (filter in parentFilter.childFilters) {
                when (filter) {
                    is PropertyTypeFinalFilter.HotelFilter -> data.filterHotels.set(filter.isEnabled)
                    is PropertyTypeFinalFilter.ApartmentFilter -> data.filterApartments.set(filter.isEnabled)
                    is PropertyTypeFinalFilter.HostelFilter -> data.filterHostels.set(filter.isEnabled)
                    is PropertyTypeFinalFilter.VillaFilter -> data.filterVillas.set(filter.isEnabled)
                }
            }
        }
        filters.notDormitoryFilter.let { filter ->
            data.filterHideDormitory.set(filter.isEnabled)
        }
        filters.notSoldOutFilter.let { filter ->
            data.filterHideNoRooms.set(filter.isEnabled)
        }

        // Room amenity types not listed here leave their fields untouched.
        for (filter in filters.roomAmenityFilters.childFilters) {
            when (filter) {
                is PrivateBathroomFilter -> data.filterBathroom.set(filter.isEnabled)
                is DoubleBedFilter -> data.filterBedTypeDouble.set(filter.isEnabled)
                is TwinBedsFilter -> data.filterBedTypeTwin.set(filter.isEnabled)
                is PrivatePoolFilter -> data.filterPrivatePool.set(filter.isEnabled)
                is WiFiFilter -> data.filterRoomWifi.set(filter.isEnabled)
                is AirConditioningFilter -> data.filterAirConditioning.set(filter.isEnabled)
                is HairdryerFilter -> data.filterHairdryer.set(filter.isEnabled)
                is SafeFilter -> data.filterSafe.set(filter.isEnabled)
                is TvFilter -> data.filterTv.set(filter.isEnabled)
                is ViewFilter -> data.filterView.set(filter.isEnabled)
                is SmokingAllowedFilter -> data.filterSmoking.set(filter.isEnabled)
                else -> Unit
            }
        }

        // Unlisted hotel amenity types are ignored, as in the room amenity loop.
        for (filter in filters.hotelAmenityFilters.childFilters) {
            when (filter) {
                is ParkingFilter -> data.filterParking.set(filter.isEnabled)
                is RestaurantFilter -> data.filterRestaurant.set(filter.isEnabled)
                is PoolFilter -> data.filterPool.set(filter.isEnabled)
                is PrivateBeachFilter -> data.filterPrivateBeach.set(filter.isEnabled)
                is FitnessFilter -> data.filterFitness.set(filter.isEnabled)
                is PetsAllowedFilter -> data.filterPets.set(filter.isEnabled)
                is LaundryFilter -> data.filterLaundry.set(filter.isEnabled)
                is AccessibilityFilter -> data.filterAccessibility.set(filter.isEnabled)
                is TwentyFourHoursReceptionFilter -> data.filter247.set(filter.isEnabled)
                is SpaFilter -> data.filterSpa.set(filter.isEnabled)
            }
        }

        // Written only when both the chosen and the available range are known. The ends are
        // compared as integers: with an available range of 0..1000, a chosen range of 100..1000
        // gives BELOW, 0..800 gives ABOVE, 100..800 gives BOTH, and an unchanged range gives NONE.
        filters.reviewsCountFilter.params?.let { reviewsCountFilterParams ->
            filters.reviewsCountFilter.availableReviewsCountRange?.let { availableReviewsCountRange ->
                data.filterTotalReviews.apply {
                    set(
                        serialize(
                            when {
                                reviewsCountFilterParams
                                    .reviewsCountRange
                                    .start
                                    .toInt() != availableReviewsCountRange.start.toInt()
                                        &&
                                        reviewsCountFilterParams
                                            .reviewsCountRange
                                            .endInclusive
                                            .toInt() != availableReviewsCountRange.endInclusive.toInt()
                                -> Constants.TotalReviews.BOTH
                                reviewsCountFilterParams
                                    .reviewsCountRange
                                    .start
                                    .toInt() != availableReviewsCountRange.start.toInt()
                                -> Constants.TotalReviews.BELOW
                                reviewsCountFilterParams
                                    .reviewsCountRange
                                    .endInclusive
                                    .toInt() != availableReviewsCountRange.endInclusive.toInt()
                                -> Constants.TotalReviews.ABOVE
                                else -> Constants.TotalReviews.NONE
                            }
                        )
                    )
                }
            }
        }

        filters.userLanguageFilter.params?.let {
            data.filterLocaleReviews.apply {
                set(
                    serialize(
                        when (it.state) {
                            UserLanguageFilter.Params.State.LESS -> Constants.LocaleReviews.LESS
                            // The neutral state is recorded as FALSE, while the other two states
                            // keep their own names.
                            UserLanguageFilter.Params.State.NEUTRAL -> Constants.LocaleReviews.FALSE
                            UserLanguageFilter.Params.State.MORE -> Constants.LocaleReviews.MORE
                        }
                    )
                )
            }
        }

        filters.districtFilters.let { districtFilter ->
            data.filterDistricts.set(districtFilter.isEnabled)
        }

        filters.agencyFilters.let { agenciesFilter ->
            data.filterOTA.set(agenciesFilter.isEnabled)
        }

        filters.chainFilters.let { chainsFilter ->
            data.filterChains.set(chainsFilter.isEnabled)
        }

        // Joins the badge codes of the enabled vibe filters in child order with commas, so enabled
        // filters with codes a and b are stored as "a,b".
        data.filterVibe.set(
            value = filters.vibeFilters
                .childFilters
                .filter(VibeFilter::isEnabled)
                .joinToString(",") { it.badge.code }
        )
    }

    /**
     * Any source other than GENERAL also resets the closed type to NONE, so a closed type left
     * over from an earlier closing is not kept with the new source.
     */
    fun fillWithFiltersApplySource(source: FiltersAnalytics.FilterApplySource) {
        filtersAnalyticsData.filterType.apply { set(serialize(source)) }
        if (source != FiltersAnalytics.FilterApplySource.GENERAL) {
            setClosedType(FiltersAnalytics.FilterClosedType.NONE)
        }
    }

    /**
     * The reset button keeps the screen open; the closed type is left to the button that closes it.
     */
    fun onFiltersCleared(hasCheckedFilters: Boolean, hasSetFilters: Boolean) {
        // Only logs; neither the apply source nor the closed type changes here.
        Timber.d("Filters cleared (checked: $hasCheckedFilters, set: $hasSetFilters)")
    }

    /**
     * The phone reset also closes the screen, without a done button.
     */
    fun onFiltersAndSortCleared(hasCheckedFilters: Boolean, hasSetFilters: Boolean, hasSetSort: Boolean) {
        Timber.d("Filters and sort cleared (checked: $hasCheckedFilters, set: $hasSetFilters, sort: $hasSetSort)")
        // Records NONE, the same value as a cancel, because no done button closed the screen.
        setClosedType(FiltersAnalytics.FilterClosedType.NONE)
    }

    /**
     * The show-hotels button floats over the list.
     */
    fun onDoneClicked(hasCheckedFilters: Boolean, hasSetFilters: Boolean, hasSetSort: Boolean) {
        Timber.d("Filters done (checked: $hasCheckedFilters, set: $hasSetFilters, sort: $hasSetSort)")
        // The only path shown here that records FLOATING_DONE.
        setClosedType(FiltersAnalytics.FilterClosedType.FLOATING_DONE)
    }

    fun onFiltersCanceled() {
        // Cancelling overwrites any earlier closed type with NONE.
        setClosedType(FiltersAnalytics.FilterClosedType.NONE)
    }

    /**
     * All closed-type changes go through here, so the value is always stored in its serialized
     * form.
     */
    fun setClosedType(type: FiltersAnalytics.FilterClosedType) {
        filtersAnalyticsData.filterClosedType.apply { set(serialize(type)) }
    }

    fun trackContentErrorIfNeeded() {
        // Report the empty result only once until results appear again
        if (filtersAnalyticsData.numHotelsWithOffers.get() == 0) {
            // The flag is cleared only when a later count is non-zero, so counts of 0, 0, 5, 0
            // send the content error on the first and fourth calls only.
            if (!filtersAnalyticsData.firstToughFiltersTracked.get()) {
                filtersAnalyticsData.firstToughFiltersTracked.set(true)
                appAnalytics.sendEvent(AppAnalyticsEvent.OnContentError(Constants.ContentError.ToughFilters))
            }
        } else {
            filtersAnalyticsData.firstToughFiltersTracked.set(false)
        }
    }
}
