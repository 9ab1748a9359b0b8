/*
 * Sets up the distance filter from search results. It picks a DistanceTarget with
 * DefaultDistanceTargetSelector, derives the range of hotel distances to it and then chooses a
 * starting distance. The range must be computed first, because initialDistance checks its default
 * against it. The starting distance is a fixed default only for single-location targets, and only
 * when that default lies inside the range and still leaves at least ten hotels; otherwise it is
 * the range end.
 */
package com.calbelor.core.filters.filter.initializer

import com.calbelor.api.model.City
import com.calbelor.api.model.Season
import com.calbelor.core.filters.DistanceTarget
import com.calbelor.core.filters.filter.distance.DefaultDistanceTargetSelector
import com.calbelor.core.filters.filter.distance.DistanceFilter
import com.calbelor.core.filters.kotlin.distanceRangeTo
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.sdk.model.GodHotel
import com.calbelor.sdk.model.params.DestinationData
import cyvatix.common.filters.base.Filter
import com.ixdelia.utils.distance.DistanceUtils
import com.ixdelia.utils.distance.UnitSystem
import kotlin.ranges.ClosedFloatingPointRange

object DistanceFilterInitializer {

    fun init(
        filter: DistanceFilter,
        profilePreferences: ProfilePreferences,
        destinationData: DestinationData,
        seasonsInCities: Map<City, List<Season>>,
        hotels: List<GodHotel>,
    ) {
        val distanceTarget = DefaultDistanceTargetSelector().select(destinationData, seasonsInCities)
        val availableDistanceRange = hotels.distanceRangeTo(distanceTarget)
        val initialDistance = initialDistance(
            distanceTarget = distanceTarget,
            availableDistanceRange = availableDistanceRange,
            items = hotels,
            unitSystem = profilePreferences.unitSystem.get()
        )

        filter.availableDistanceRange = availableDistanceRange
        filter.initialParams = DistanceFilter.Params(
            initialDistance,
            distanceTarget,
        )
        filter.hotels = hotels
        // A range of zero width, with every hotel at the same distance from the target, leaves no
        // distance that could narrow the result, so the filter is NOT_AVAILABLE.
        filter.state = if (availableDistanceRange.endInclusive > availableDistanceRange.start) {
            Filter.State.AVAILABLE
        } else {
            Filter.State.NOT_AVAILABLE
        }
    }

    /**
     * Example in metric units with a range of 300 to 12000: the 5000 default is kept if ten hotels
     * lie within 5000, and with only seven the result falls back to 12000. Targets outside the
     * five listed types go straight to the range end.
     */
    fun initialDistance(
        distanceTarget: DistanceTarget,
        availableDistanceRange: ClosedFloatingPointRange<Double>,
        items: List<GodHotel>,
        unitSystem: UnitSystem,
    ): Double {
        return distanceTarget
            .takeIf {
                it is DistanceTarget.SingleLocation.UserLocation ||
                        it is DistanceTarget.SingleLocation.MapPoint ||
                        it is DistanceTarget.SingleLocation.Airport ||
                        it is DistanceTarget.SingleLocation.Poi ||
                        it is DistanceTarget.SingleLocation.Hotel
            }
            ?.let { initialDistanceForUserLocationTarget(unitSystem) }
            ?.takeIf {
                availableDistanceRange.contains(it) && items.checkDistanceFilterRemainsEnoughHotels(
                    distanceTarget = distanceTarget,
                    distance = it
                )
            }
            ?: availableDistanceRange.endInclusive
    }

    /**
     * Any unit system other than METRIC gets the 3-mile default.
     */
    fun initialDistanceForUserLocationTarget(unitSystem: UnitSystem): Double =
        when (unitSystem) {
            UnitSystem.METRIC -> DistanceUtils.kmsToMeters(5.0).toDouble()
            else -> DistanceUtils.milesToMeters(3.0).toDouble()
        }

    // True when at least 10 hotels lie within the given distance of the target
    fun List<GodHotel>.checkDistanceFilterRemainsEnoughHotels(
        distanceTarget: DistanceTarget,
        distance: Double,
    ): Boolean {
        // Hotels whose distance to the target is null are skipped, and take(10) stops the scan as
        // soon as ten close hotels are found.
        return this
            .asSequence()
            .mapNotNull { distanceTarget.distanceTo(it.hotel) }
            .filter { it <= distance }
            .take(10)
            .count() == 10
    }
}
