/*
 * Fills the filter groups inherited from Filters with values taken from one set of live search
 * results. initWithLiveResults runs only once per instance, guarded by an atomic flag. For each
 * filter it builds child filters or an available range from the hotels, sets initial params, and
 * marks the filter AVAILABLE or NOT_AVAILABLE. Most filters need at least two available children,
 * or a range whose start is below its end. Two private helpers supply the median language
 * percentage and the min-to-max hotel distance range.
 */
package com.calbelor.core.filters.impl

import cyvatix.common.filters.base.Filter.State.AVAILABLE
import cyvatix.common.filters.base.Filter.State.NOT_AVAILABLE
import cyvatix.common.util.SerializableRange

import com.calbelor.api.model.District
import com.calbelor.core.developer.preferences.DeveloperPreferences
import com.calbelor.core.filters.DistanceTarget
import com.calbelor.core.filters.Filters
import com.calbelor.core.filters.filter.AccessibilityFilter
import com.calbelor.core.filters.filter.ChainFilter
import com.calbelor.core.filters.filter.ChildrenCareFilter
import com.calbelor.core.filters.filter.DistrictFilter
import com.calbelor.core.filters.filter.FitnessFilter
import com.calbelor.core.filters.filter.HotelNameFilter
import com.calbelor.core.filters.filter.LaundryFilter
import com.calbelor.core.filters.filter.ParkingFilter
import com.calbelor.core.filters.filter.PetsAllowedFilter
import com.calbelor.core.filters.filter.PoolFilter
import com.calbelor.core.filters.filter.PrivateBeachFilter
import com.calbelor.core.filters.filter.PropertyTypeLiveFilter
import com.calbelor.core.filters.filter.RatingFilter
import com.calbelor.core.filters.filter.RestaurantFilter
import com.calbelor.core.filters.filter.ReviewsCountFilter
import com.calbelor.core.filters.filter.SpaFilter
import com.calbelor.core.filters.filter.StarRatingFilter
import com.calbelor.core.filters.filter.TwentyFourHoursReceptionFilter
import com.calbelor.core.filters.filter.UserLanguageFilter
import com.calbelor.core.filters.filter.VibeFilter
import com.calbelor.core.filters.filter.distance.DefaultDistanceTargetSelector
import com.calbelor.core.filters.filter.distance.DistanceFilter
import com.calbelor.core.filters.filter.initializer.UserLanguageFilterInitializer
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.core.remoteconfig.HlRemoteConfigRepository
import com.calbelor.sdk.model.GodHotel
import com.calbelor.sdk.model.Search
import com.ixdelia.utils.distance.UnitSystem

import java.util.Locale
import java.util.TreeSet
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.NotImplementedError
import kotlin.collections.listOf
import kotlin.math.roundToInt
import kotlin.ranges.ClosedFloatingPointRange

class FiltersImpl(
    val profilePreferences: ProfilePreferences,
    val developerPreferences: DeveloperPreferences,
    val remoteConfigRepository: HlRemoteConfigRepository
) : Filters() {

    override val tag = "FILTERS"

    /**
     * Set by the first initWithLiveResults call, so later calls leave already-initialized filters
     * untouched.
     */
    var initializedWithLiveResults = AtomicBoolean(false)

    fun initWithLiveResults(results: Search.Results) {
        // getAndSet reads and sets the flag in one atomic step, so even concurrent callers let
        // only one call run the body.
        if (initializedWithLiveResults.getAndSet(true)) return

        with(chainFilters) {
            // toSortedSet removes duplicate chains and orders them before one ChainFilter is
            // created per chain.
            childFilters = results.hotels.map { it.hotel.chain }.toSortedSet().map(::ChainFilter)
            state =
                if (childFilters.count { it.state == AVAILABLE } >= 2) AVAILABLE else NOT_AVAILABLE
        }

        distanceFilter.apply {
            val destinationData = results.initialData.searchParams.destinationData
            val seasonsInCities = results.seasonsInCities
            val hotels = results.hotels
            // The selector chooses the distance target from the search's destination data and
            // seasons. The range and the default radius below are both measured to this target.
            val target = DefaultDistanceTargetSelector().select(destinationData, seasonsInCities)

            val availableDistanceRange = results.hotels.distanceRangeTo(target)
            // Only single-location targets get a preset radius. Any other target yields null, so
            // the initial distance falls back to the end of the available range.
            val recommendedInitialDistance = when (target) {
                is DistanceTarget.SingleLocation.UserLocation,
                is DistanceTarget.SingleLocation.MapPoint,
                is DistanceTarget.SingleLocation.Airport,
                is DistanceTarget.SingleLocation.Poi,
                is DistanceTarget.SingleLocation.Hotel -> {
                    // The preset radius is in meters. Metric gives 5000.0. Non-metric gives 3 ×
                    // 1609.344 = 4828.032, which toInt truncates to 4828.0.
                    val initialDistanceRadius = when (profilePreferences.unitSystem.get()) {
                        UnitSystem.METRIC -> 5000.0
                        UnitSystem.NON_METRIC -> 3 * 1609.344
                    }.toInt().toDouble()

                    // A radius outside the hotels' actual distance range is never suggested.
                    if (!availableDistanceRange.contains(initialDistanceRadius)) {
                        null
                    } else {
                        var hotelsContainedInDistance = 0
                        // The radius is kept only if at least ten hotels lie within it. any stops
                        // as soon as the counter reaches 10. With fewer matches it returns false,
                        // and the recommendation becomes null.
                        val isValidInitialDistanceRadius = hotels.any { hotel ->
                            val distance = target.distanceTo(hotel.hotel)
                            if (distance != null && distance.toDouble() <= initialDistanceRadius) {
                                ++hotelsContainedInDistance
                            }
                            hotelsContainedInDistance == 10
                        }
                        if (isValidInitialDistanceRadius) {
                            initialDistanceRadius
                        } else {
                            null
                        }
                    }
                }
                else -> null
            }
            // When no radius is recommended, the initial distance is the largest hotel distance
            // found.
            val initialParams = DistanceFilter.Params(
                distance = recommendedInitialDistance ?: availableDistanceRange.endInclusive,
                distanceTarget = target
            )
            this.availableDistanceRange = availableDistanceRange
            this.initialParams = initialParams
            this.hotels = hotels
            // If every hotel is at the same distance, or only one is measured, start equals end
            // and the filter is unavailable.
            state = if (availableDistanceRange.start < availableDistanceRange.endInclusive) AVAILABLE else NOT_AVAILABLE
        }

        with(districtFilters) {
            // Districts are deduplicated by id, so a district shared by many hotels yields a
            // single filter.
            childFilters = results.hotels.flatMap { it.hotel.districts }
                .distinctBy(District::id)
                .map(::DistrictFilter)
                .toMutableList()
                .apply {
                    if (results.hotels.any { it.hotel.districts.isEmpty() }) {
                        // An extra DistrictFilter with id -1 is appended when any hotel lists no
                        // districts, so such hotels have an entry of their own.
                        add(DistrictFilter(District(-1, "", "")))
                    }
                }
            state =
                if (childFilters.count { it.state == AVAILABLE } >= 2) AVAILABLE else NOT_AVAILABLE
        }

        hotelAmenityFilters.childFilters = with(results.hotels) {
            listOf(
                ChildrenCareFilter(this),
                FitnessFilter(this),
                LaundryFilter(this),
                ParkingFilter(this),
                PetsAllowedFilter(this),
                PoolFilter(this),
                PrivateBeachFilter(this),
                RestaurantFilter(this),
                AccessibilityFilter(this),
                TwentyFourHoursReceptionFilter(this),
                SpaFilter(this),
            )
        }

        hotelNameFilter.apply {
            // The filter starts with an empty name query and is offered whenever there is at least
            // one hotel.
            initialParams = HotelNameFilter.Params("")
            state = if (results.hotels.isNotEmpty()) AVAILABLE else NOT_AVAILABLE
        }

        // Only live property-type filters are used here; the final property-type group is cleared.
        propertyTypeFinalFilters.childFilters = emptyList()

        propertyTypeLiveFilters.childFilters = with(results.hotels) {
            listOf(
                PropertyTypeLiveFilter.ApartmentFilter(this),
                PropertyTypeLiveFilter.HostelFilter(this),
                PropertyTypeLiveFilter.HotelFilter(this),
                PropertyTypeLiveFilter.VillaFilter(this)
            )
        }

        ratingFilter.apply {
            // After sorting, the first and last ratings are the minimum and maximum. With no
            // hotels the range is 0..0, so the filter is unavailable.
            val availableRatingRange = results.hotels
                .map { it.hotel.rating }
                .sorted()
                .let { available ->
                    IntRange(available.firstOrNull() ?: 0, available.lastOrNull() ?: 0)
                }
            // The initial minimum rating is 0.
            initialParams = RatingFilter.Params(0)
            this.availableRatingRange = availableRatingRange
            state = if (availableRatingRange.start < availableRatingRange.endInclusive) AVAILABLE else NOT_AVAILABLE
        }

        reviewsCountFilter.apply {
            // The TreeSet sorts and deduplicates review counts, so first and last give the
            // smallest and largest. With no hotels the range is 0..0.
            val availableReviewsCountRange = results.hotels
                .mapTo(TreeSet()) { it.hotel.ratingReviewsCount }
                .let { available ->
                    IntRange(available.firstOrNull() ?: 0, available.lastOrNull() ?: 0)
                }
            this.availableReviewsCountRange = availableReviewsCountRange
            // The initial selection spans the whole available review-count range.
            initialParams = ReviewsCountFilter.Params(
                reviewsCountRange = with(availableReviewsCountRange) {
                    SerializableRange(start, endInclusive)
                },
            )
            state = if (availableReviewsCountRange.start < availableReviewsCountRange.endInclusive) {
                AVAILABLE
            } else {
                NOT_AVAILABLE
            }
        }

        // One filter is created for each star count from 1 to 5, each given all hotels.
        starRatingFilters.childFilters = (1..5).map { starsCount ->
            StarRatingFilter(starsCount, results.hotels)
        }

        userLanguageFilter.apply {
            // The threshold is read from developer preferences on each initialization.
            val userLanguageRecommendationThreshold = developerPreferences.medianUserLanguagePercentageThreshold.get()
            val userLanguage = Locale.getDefault().language.lowercase(Locale.getDefault())
            // Hotels without trustYou data, or without an entry for the user's language, are
            // skipped. If none remain, the median falls back to 50.
            val median = results.hotels
                .mapNotNull {
                    it.hotel.trustYou?.languageSplit
                        ?.find { lang -> lang.name == userLanguage }
                        ?.percentage
                }
                .sorted()
                .median(fallback = 50)
            val initialParams = UserLanguageFilter.Params(
                state = UserLanguageFilter.Params.State.NEUTRAL,
                userLanguage = userLanguage,
                medianPercentage = median,
                medianPercentageThreshold = userLanguageRecommendationThreshold
            )

            this.initialParams = initialParams
            // The filter is offered only for a listed language whose median share is below the
            // threshold. For example, a median of 20 with a threshold of 30 makes it AVAILABLE,
            // and a median of 30 does not.
            state = if (userLanguage in UserLanguageFilterInitializer.SUPPORTED_LANGUAGES &&
                median < userLanguageRecommendationThreshold
            ) {
                AVAILABLE
            } else {
                NOT_AVAILABLE
            }
        }

        // One VibeFilter is created per vibe badge in the results.
        vibeFilters.childFilters = results.vibeBadges.map(::VibeFilter)
    }

    /**
     * Any call to match throws NotImplementedError.
     */
    override fun match(item: Any): Double = throw NotImplementedError()
}

// Median of the values, or the fallback when there are none.
private fun Iterable<Int>.median(fallback: Int): Int {
    // Sorting happens here as well, so callers may pass unsorted values.
    val sorted = sorted()
    return when {
        sorted.isEmpty() -> fallback
        else -> when {
            // For an even count, the two middle values are averaged and rounded. For example, [10,
            // 30, 40, 80] gives (30 + 40) / 2.0 = 35. [1, 2] gives 1.5, which roundToInt turns
            // into 2.
            sorted.size % 2 == 0 -> {
                val middle = sorted[sorted.size / 2]
                val middleBeforeEnd = sorted[sorted.size / 2 - 1]
                ((middle + middleBeforeEnd) / 2.0).roundToInt()
            }
            else -> sorted[(sorted.size - 1) / 2]
        }
    }
}

/**
 * Scans each hotel once for its distance to the target, ignoring hotels whose distance is null,
 * and tracks the smallest and largest distances.
 */
private fun Iterable<GodHotel>.distanceRangeTo(distanceTarget: DistanceTarget): ClosedFloatingPointRange<Double> {
    var min: Double? = null
    var max: Double? = null
    for (item in this) {
        val distance = distanceTarget.distanceTo(item.hotel)
        if (distance != null) {
            if (min == null ||
                min > distance.toDouble()) {
                min = distance.toDouble()
            }
            if (max == null ||
                max < distance.toDouble()) {
                max = distance.toDouble()
            }
        }
    }
    // With no measurable distance the range is 0.0..Double.MAX_VALUE. That makes start below end,
    // so the distance filter is marked AVAILABLE.
    return (min ?: 0.0)..(max ?: Double.MAX_VALUE)
}
