/*
 * Copies the current search filter and sort state into the data object shared with
 * FiltersAnalytics and decides when filter, sort and content-error events are sent. Callers set
 * the open source, apply source and closed type; trackResultsFiltered and trackResultsSorted then
 * copy a Filters snapshot through fillWithFilters before events go out via FiltersAnalytics or the
 * app analytics. On phones, GENERAL applies are sent from trackGeneralFiltersClosed instead of on
 * each results update, while other sources and non-phone devices send from trackResultsFiltered.
 * The data object comes from filtersAnalytics, so values and counters written here stay in it
 * between calls.
 */
package com.calbelor.search.analytics.filters

import com.calbelor.analytics.Constants
import com.calbelor.analytics.app.AppAnalyticsEvent
import com.calbelor.api.model.Proposal
import com.calbelor.dependencies.CalbelorComponent
import com.calbelor.search.filters.Filters
import com.calbelor.search.filters.Sort
import com.calbelor.search.filters.filter.AccessibilityFilter
import com.calbelor.search.filters.filter.AirConditioningFilter
import com.calbelor.search.filters.filter.FitnessFilter
import com.calbelor.search.filters.filter.HairdryerFilter
import com.calbelor.search.filters.filter.LaundryFilter
import com.calbelor.search.filters.filter.ParkingFilter
import com.calbelor.search.filters.filter.PaymentAtHotelFilter
import com.calbelor.search.filters.filter.PaymentNowFilter
import com.calbelor.search.filters.filter.PetsAllowedFilter
import com.calbelor.search.filters.filter.PoolFilter
import com.calbelor.search.filters.filter.PrivateBathroomFilter
import com.calbelor.search.filters.filter.PrivateBeachFilter
import com.calbelor.search.filters.filter.PrivatePoolFilter
import com.calbelor.search.filters.filter.PropertyTypeFinalFilter
import com.calbelor.search.filters.filter.PropertyTypeLiveFilter
import com.calbelor.search.filters.filter.RefundableFilter
import com.calbelor.search.filters.filter.RestaurantFilter
import com.calbelor.search.filters.filter.SafeFilter
import com.calbelor.search.filters.filter.SmokingAllowedFilter
import com.calbelor.search.filters.filter.SpaFilter
import com.calbelor.search.filters.filter.TvFilter
import com.calbelor.search.filters.filter.TwentyFourHoursReceptionFilter
import com.calbelor.search.filters.filter.UserLanguageFilter
import com.calbelor.search.filters.filter.VibeFilter
import com.calbelor.search.filters.filter.ViewFilter
import com.calbelor.search.filters.filter.WiFiFilter
import com.calbelor.utils.AndroidUtils
import com.ixdelia.utils.distance.DistanceUtils

class FiltersAnalyticsInteractor(
    component: CalbelorComponent,
    private val filtersAnalytics: FiltersAnalytics
) {

    private val appAnalytics = component.appAnalytics
    private val filtersAnalyticsData = filtersAnalytics.data
    /**
     * Read once at construction; together with the apply source it chooses whether
     * trackResultsFiltered or trackGeneralFiltersClosed sends OnResultsFiltered.
     */
    private val isDevicePhone = AndroidUtils.isDevicePhone(component.app())

    init {
        // GENERAL is the default until a caller sets another source, so on a phone results updates
        // are not sent from trackResultsFiltered unless a different apply source has been set.
        filtersAnalyticsData.filterType.data = FiltersAnalytics.FilterApplySource.GENERAL
    }

    fun setOpenSource(source: FiltersAnalytics.FilterOpenSource) {
        filtersAnalyticsData.filterReferrer.data = source
    }

    fun setApplySource(source: FiltersAnalytics.FilterApplySource) {
        filtersAnalyticsData.filterType.data = source
    }

    /**
     * A non-GENERAL source also resets the closed type to NONE; GENERAL keeps whatever closed type
     * was set earlier.
     */
    fun fillWithFiltersApplySource(source: FiltersAnalytics.FilterApplySource) {
        setApplySource(source)
        if (source != FiltersAnalytics.FilterApplySource.GENERAL) {
            setClosedType(FiltersAnalytics.FilterClosedType.NONE)
        }
    }

    fun setClosedType(type: FiltersAnalytics.FilterClosedType) {
        filtersAnalyticsData.filterClosedType.data = type
    }

    /**
     * fillWithFilters runs first so inInitialState reflects these filters before it is checked,
     * and numHotelsWithOffers is stored before trackContentErrorIfNeeded reads it. Example: on a
     * phone with source GENERAL only the data is updated; on a non-phone with GENERAL, or any
     * device with another source, filterIteration is incremented and the event is sent.
     */
    fun trackResultsFiltered(filters: Filters, numHotelsWithOffers: Int) {
        fillWithFilters(filtersAnalyticsData, filters)
        filtersAnalyticsData.numHotelsWithOffers.set(numHotelsWithOffers)
        // Nothing is sent while no filter is enabled, since fillWithFilters stores
        // !filters.isEnabled here.
        if (!filtersAnalyticsData.inInitialState.get()) {
            if (!isDevicePhone || filtersAnalyticsData.filterType.deserialize() != FiltersAnalytics.FilterApplySource.GENERAL) {
                filtersAnalyticsData.filterIteration.increment()
                filtersAnalytics.sendEvent(FiltersAnalyticsEvent.OnResultsFiltered)
                trackContentErrorIfNeeded()
            }
        }
    }

    /**
     * fillWithSort sends OnResultsSorted with the new sort type and counter, and the filter fields
     * are refreshed from these filters only afterwards.
     */
    fun trackResultsSorted(filters: Filters, sortType: Sort.Type) {
        fillWithSort(filtersAnalyticsData, sortType)
        fillWithFilters(filtersAnalyticsData, filters)
    }

    /**
     * Covers exactly the phone-and-GENERAL case that trackResultsFiltered skips, using
     * inInitialState and numHotelsWithOffers left by the last trackResultsFiltered call.
     * OnGeneralFiltersApplied goes out before the counters are incremented, and OnResultsFiltered
     * after both increments.
     */
    fun trackGeneralFiltersClosed() {
        if (!filtersAnalyticsData.inInitialState.get()) {
            if (isDevicePhone && filtersAnalyticsData.filterType.deserialize() == FiltersAnalytics.FilterApplySource.GENERAL) {
                filtersAnalytics.sendEvent(FiltersAnalyticsEvent.OnGeneralFiltersApplied)
                filtersAnalyticsData.filterIteration.increment()
                filtersAnalyticsData.filterFullScreenIteration.increment()
                filtersAnalytics.sendEvent(FiltersAnalyticsEvent.OnResultsFiltered)
                trackContentErrorIfNeeded()
            }
        }
    }

    /**
     * Example: for successive counts 0, 0, 5, 0 the tough-filters error is sent on the first and
     * fourth calls only; the second sees the flag already set and the third clears it.
     */
    private fun trackContentErrorIfNeeded() {
        // The content error is sent only when no hotel has offers and the flag is still unset. The
        // flag is set only on that branch, and a call with hotels that have offers clears it.
        if (filtersAnalyticsData.numHotelsWithOffers.get() == 0 &&
            !filtersAnalyticsData.firstToughFiltersTracked.get()) {
            filtersAnalyticsData.firstToughFiltersTracked.set(true)
            appAnalytics.sendEvent(AppAnalyticsEvent.OnContentError(Constants.ContentError.ToughFilters))
        } else if (filtersAnalyticsData.numHotelsWithOffers.get() != 0) {
            filtersAnalyticsData.firstToughFiltersTracked.set(false)
        }
    }

    @Suppress("ComplexMethod", "LongMethod")
    private fun fillWithFilters(data: FiltersAnalyticsData, filters: Filters) {
        // Recomputed on every fill, so it always matches the last Filters passed in.
        data.inInitialState.set(!filters.isEnabled)

        // Price fields are written only when params exist; otherwise the previous values remain.
        // Both sides are converted to Double before comparing, and a bound counts as changed when
        // it differs from the available range, e.g. chosen 50..200 within available 0..200 sets
        // min true and max false.
        filters.priceFilter.params?.let { params ->
            data.filterPrice.set(filters.priceFilter.isEnabled)
            data.filterPriceMinValue.set(params.priceRange.start.toDouble())
            data.filterPriceMaxValue.set(params.priceRange.endInclusive.toDouble())
            val availablePriceRange = filters.priceFilter.availablePriceRange
            if (availablePriceRange != null) {
                data.filterPriceMin.set(params.priceRange.start.toDouble() != availablePriceRange.start.toDouble())
                data.filterPriceMax.set(params.priceRange.endInclusive.toDouble() != availablePriceRange.endInclusive.toDouble())
            }
        }

        filters.distanceFilter.params?.let { params ->
            data.filterDistance.set(filters.distanceFilter.isEnabled)
            // The distance is truncated to Int meters before conversion to kilometers.
            data.filterDistanceSize.set(DistanceUtils.metersToKms(params.distance.toInt()))
        }

        val starRatingFilters = filters.starRatingFilters
        data.filterStars.set(starRatingFilters.isEnabled)
        // associateBy keeps the last item for a repeated star count, and getValue throws if any
        // count from 1 to 5 is missing, so all five must be present in the items.
        val starFiltersMap = starRatingFilters.items.associateBy { it.numStars }
        data.filterStarsOne.set(starFiltersMap.getValue(1).isEnabled)
        data.filterStarsTwo.set(starFiltersMap.getValue(2).isEnabled)
        data.filterStarsThree.set(starFiltersMap.getValue(3).isEnabled)
        data.filterStarsFour.set(starFiltersMap.getValue(4).isEnabled)
        data.filterStarsFive.set(starFiltersMap.getValue(5).isEnabled)

        // Only written when params exist, so a cleared rating filter without params leaves the old
        // value.
        filters.ratingFilter.params?.let { params ->
            data.filterRating.set(params.minRating)
        }

        // Records the enabled meal with the lowest rank, or NONE when no meal filter is enabled.
        data.filterFood.data = filters.mealsFilters
            .enabledFilters()
            .minByOrNull { it.meal.rank }?.meal
            ?: Proposal.MealType.NONE

        // Payment items of any other type fall through the when and change nothing.
        filters.paymentFilters.items.forEach { paymentFilter ->
            when (paymentFilter) {
                is PaymentNowFilter -> {
                    data.filterPayNow.set(paymentFilter.isEnabled)
                }
                is PaymentAtHotelFilter -> {
                    data.filterPayLater.set(paymentFilter.isEnabled)
                }
                is RefundableFilter -> {
                    data.filterCancellation.set(paymentFilter.isEnabled)
                }
            }
        }

        // The live and final blocks write the same fields, and the final block runs second, so its
        // values overwrite these for each type present in both lists.
        filters.propertyTypeLiveFilters.let { liveFilters ->
            data.filterPropertyType.set(liveFilters.isEnabled)
            liveFilters.items.forEach { propertyTypeLiveFilter ->
                when (propertyTypeLiveFilter) {
                    is PropertyTypeLiveFilter.HotelFilter -> {
                        data.filterHotels.set(propertyTypeLiveFilter.isEnabled)
                    }
                    is PropertyTypeLiveFilter.ApartmentFilter -> {
                        data.filterApartments.set(propertyTypeLiveFilter.isEnabled)
                    }
                    is PropertyTypeLiveFilter.HostelFilter -> {
                        data.filterHostels.set(propertyTypeLiveFilter.isEnabled)
                    }
                    is PropertyTypeLiveFilter.VillaFilter -> {
                        data.filterVillas.set(propertyTypeLiveFilter.isEnabled)
                    }
                }
            }
        }

        filters.propertyTypeFinalFilters.let { finalFilters ->
            data.filterPropertyType.set(finalFilters.isEnabled)
            finalFilters.items.forEach { propertyTypeFinalFilter ->
                when (propertyTypeFinalFilter) {
                    is PropertyTypeFinalFilter.HotelFilter -> {
                        data.filterHotels.set(propertyTypeFinalFilter.isEnabled)
                    }
                    is PropertyTypeFinalFilter.ApartmentFilter -> {
                        data.filterApartments.set(propertyTypeFinalFilter.isEnabled)
                    }
                    is PropertyTypeFinalFilter.HostelFilter -> {
                        data.filterHostels.set(propertyTypeFinalFilter.isEnabled)
                    }
                    is PropertyTypeFinalFilter.VillaFilter -> {
                        data.filterVillas.set(propertyTypeFinalFilter.isEnabled)
                    }
                }
            }
        }

        val notDormitoryFilter = filters.notDormitoryFilter
        data.filterHideDormitory.set(notDormitoryFilter.isEnabled)

        val notSoldOutFilter = filters.notSoldOutFilter
        data.filterHideNoRooms.set(notSoldOutFilter.isEnabled)

        // Room amenities
        filters.roomAmenityFilters.items.forEach { amenityFilter ->
            when (amenityFilter) {
                is PrivateBathroomFilter -> data.filterBathroom.set(amenityFilter.isEnabled)
                is PrivatePoolFilter -> data.filterPrivatePool.set(amenityFilter.isEnabled)
                is WiFiFilter -> data.filterRoomWifi.set(amenityFilter.isEnabled)
                is AirConditioningFilter -> data.filterAirConditioning.set(amenityFilter.isEnabled)
                is HairdryerFilter -> data.filterHairdryer.set(amenityFilter.isEnabled)
                is SafeFilter -> data.filterSafe.set(amenityFilter.isEnabled)
                is TvFilter -> data.filterTv.set(amenityFilter.isEnabled)
                is ViewFilter -> data.filterView.set(amenityFilter.isEnabled)
                is SmokingAllowedFilter -> data.filterSmoking.set(amenityFilter.isEnabled)
            }
        }

        // Hotel amenities
        filters.hotelAmenityFilters.items.forEach { amenityFilter ->
            when (amenityFilter) {
                is ParkingFilter -> data.filterParking.set(amenityFilter.isEnabled)
                is RestaurantFilter -> data.filterRestaurant.set(amenityFilter.isEnabled)
                is PoolFilter -> data.filterPool.set(amenityFilter.isEnabled)
                is PrivateBeachFilter -> data.filterPrivateBeach.set(amenityFilter.isEnabled)
                is FitnessFilter -> data.filterFitness.set(amenityFilter.isEnabled)
                is PetsAllowedFilter -> data.filterPets.set(amenityFilter.isEnabled)
                is LaundryFilter -> data.filterLaundry.set(amenityFilter.isEnabled)
                is AccessibilityFilter -> data.filterAccessibility.set(amenityFilter.isEnabled)
                is TwentyFourHoursReceptionFilter -> data.filter247.set(amenityFilter.isEnabled)
                is SpaFilter -> data.filterSpa.set(amenityFilter.isEnabled)
            }
        }

        // Skipped entirely when either the params or the available range is null. Example:
        // available 0..5000 and chosen 100..5000 change only the start, giving BELOW; changing
        // both bounds gives BOTH.
        filters.reviewsCountFilter.params?.let { reviewsCountParams ->
            filters.reviewsCountFilter.availableReviewsCountRange?.let { availableReviewsCount ->
                val hasChangedReviewRangeStart =
                    reviewsCountParams.reviewsCountRange.start != availableReviewsCount.start
                val hasChangedReviewRangeEnd =
                    reviewsCountParams.reviewsCountRange.endInclusive != availableReviewsCount.endInclusive
                val value = when {
                    hasChangedReviewRangeStart && hasChangedReviewRangeEnd -> Constants.TotalReviews.BOTH
                    hasChangedReviewRangeStart -> Constants.TotalReviews.BELOW
                    hasChangedReviewRangeEnd -> Constants.TotalReviews.ABOVE
                    else -> Constants.TotalReviews.NONE
                }
                data.filterTotalReviews.data = value
            }
        }

        // The when covers the three states, and NEUTRAL maps to FALSE.
        filters.userLanguageFilter.params?.let { userLanguageParams ->
            data.filterLocaleReviews.setData(
                when (userLanguageParams.state) {
                    UserLanguageFilter.Params.State.MORE -> Constants.LocaleReviews.MORE
                    UserLanguageFilter.Params.State.LESS -> Constants.LocaleReviews.LESS
                    UserLanguageFilter.Params.State.NEUTRAL -> Constants.LocaleReviews.FALSE
                }
            )
        }

        // Districts, agencies and chains are recorded only as an enabled flag, not as the chosen
        // items.
        val districtFilters = filters.districtFilters
        data.filterDistricts.set(districtFilters.isEnabled)

        val agencyFilters = filters.agencyFilters
        data.filterOTA.set(agencyFilters.isEnabled)

        val chainFilters = filters.chainFilters
        data.filterChains.set(chainFilters.isEnabled)

        // Enabled vibe badge codes are joined with commas in item order.
        data.filterVibe.set(
            filters.vibeFilters.items
                .filter(VibeFilter::isEnabled)
                .joinToString(",") { it.badge.code }
        )
    }

    /**
     * The counter grows on every sort call, even when the sort type is unchanged.
     */
    private fun fillWithSort(data: FiltersAnalyticsData, type: Sort.Type) {
        data.sortType.data = type
        data.sortIteration.increment()
        filtersAnalytics.sendEvent(FiltersAnalyticsEvent.OnResultsSorted)
    }
}
