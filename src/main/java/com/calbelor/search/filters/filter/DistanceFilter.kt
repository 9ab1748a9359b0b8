/*
 * Limits hotels to those within a chosen distance of a target picked from the destination. Init
 * must run first: it computes the range of hotel distances to that target, stores the hotels, and
 * sets the initial params and state. After that, setParams, reset and snapshot restore derive new
 * params from that range. The filter counts as enabled only when the chosen distance is below the
 * range maximum, so the full range applies no filtering.
 */
package com.calbelor.search.filters.filter

import com.calbelor.preferences.AppPreferences
import com.calbelor.search.GodHotel
import com.calbelor.search.filters.distance.DefaultDistanceTargetSelector
import com.calbelor.search.filters.distance.DistanceTarget
import com.calbelor.ui.screen.searchform.nested.data.DestinationData
import com.calbelor.utils.kotlin.distanceRangeTo
import com.ixdelia.filters.base.Filter.State
import com.ixdelia.filters.serialization.base.SerializableFilterWithParams
import com.ixdelia.utils.distance.DistanceUtils
import com.ixdelia.utils.distance.UnitSystem
import java.io.Serializable

class DistanceFilter : SerializableFilterWithParams<GodHotel, DistanceFilter.Params>() {

    override val tag: String
        get() = "DISTANCE_FILTER"

    override val snapshotType: Class<Params>
        get() = Params::class.java

    override fun isEnabled(): Boolean {
        return state == State.AVAILABLE && params!!.distance < availableDistanceRange!!.endInclusive
    }

    override fun match(item: GodHotel): Boolean {
        return params!!.run {
            val distance = distanceTarget.distanceTo(item.hotel)
            // Hotels whose distance to the target cannot be computed never match.
            distance != null && distance <= params!!.distance
        }
    }

    override fun reset() {
        // The first reset copies the initial params. Later resets restore the initial target and,
        // since the distance argument stays null, widen the distance to that target's range
        // maximum.
        if (params == null) {
            params = initialParams
        } else {
            setParams(
                distanceTarget = initialParams!!.distanceTarget,
            )
        }
    }

    fun setParams(
        distance: Double? = null,
        distanceTarget: DistanceTarget = params!!.distanceTarget,
    ) {
        // The range is recomputed from the stored hotels only when the target changes.
        if (params!!.distanceTarget != distanceTarget) {
            availableDistanceRange = hotels!!.distanceRangeTo(distanceTarget)
        }

        val availableRange = availableDistanceRange!!
        val maxValue = availableRange.endInclusive
        // A null distance means the range maximum, and larger values are clamped: 9000 with a 7000
        // maximum becomes 7000.
        val newDistance = distance?.coerceAtMost(maxValue) ?: maxValue
        params = Params(newDistance, distanceTarget)
    }

    override fun restoreStateFromSnapshot(snapshot: Params) {
        setParams(snapshot.distance, snapshot.distanceTarget)
    }

    fun isInitialState() = params == initialParams

    override fun canBeRestoredFromSnapshot(snapshot: Params): Boolean = true

    data class Params(
        val distance: Double,
        val distanceTarget: DistanceTarget
    ) : Serializable

    private var hotels: List<GodHotel>? = null

    /**
     * Written only by init and by setParams when the target changes.
     */
    var availableDistanceRange: ClosedFloatingPointRange<Double>? = null
        private set

    companion object Initializer {
        fun init(
            filter: DistanceFilter,
            appPreferences: AppPreferences,
            destinationData: DestinationData,
            hotels: List<GodHotel>
        ) {
            val distanceTarget = DefaultDistanceTargetSelector().select(destinationData)
            val availableRange = hotels.distanceRangeTo(distanceTarget)
            val initialDistance = initialDistance(
                distanceTarget,
                availableRange,
                hotels,
                appPreferences.unitSystem.get()
            )
            filter.availableDistanceRange = availableRange
            filter.initialParams = Params(
                distance = initialDistance,
                distanceTarget = distanceTarget,
            )
            filter.hotels = hotels
            // A range whose start is not below its end, such as a single-value range, leaves the
            // filter NOT_AVAILABLE.
            filter.state = if (availableRange.start < availableRange.endInclusive) {
                State.AVAILABLE
            } else {
                State.NOT_AVAILABLE
            }
        }

        // Point-like targets start with a short distance if it is in range and keeps enough hotels;
        // otherwise the whole range is used.
        private fun initialDistance(
            distanceTarget: DistanceTarget,
            availableRange: ClosedFloatingPointRange<Double>,
            hotels: List<GodHotel>,
            unitSystem: UnitSystem,
        ): Double {
            // Covers the user's location, map points, airports and points of interest. Any other
            // target yields null here.
            val initialDistanceForUserLocationTarget = when (distanceTarget) {
                is DistanceTarget.SingleLocation.UserLocation,
                is DistanceTarget.SingleLocation.MapPoint,
                is DistanceTarget.SingleLocation.Airport,
                is DistanceTarget.SingleLocation.Poi,
                -> initialDistanceForUserLocationTarget(unitSystem)
                else -> null
            }

            // For example, a 5000 m start with a range of 200 to 3000 m fails the range check and
            // falls back to 3000.
            initialDistanceForUserLocationTarget?.takeIf { initialDistance ->
                initialDistance in availableRange &&
                    checkDistanceFilterRemainsEnoughHotels(hotels, distanceTarget, initialDistance)
            }?.let { return it }
            return availableRange.endInclusive
        }

        private fun initialDistanceForUserLocationTarget(unitSystem: UnitSystem): Double {
            return when (unitSystem) {
                // Uses 5 km for metric units; every other unit system gets 3 miles. Both values
                // are converted to meters.
                UnitSystem.METRICS -> DistanceUtils.kmsToMeters(5.0)
                else -> DistanceUtils.milesToMeters(3.0)
            }
        }

        private fun checkDistanceFilterRemainsEnoughHotels(
            hotels: List<GodHotel>,
            distanceTarget: DistanceTarget,
            distance: Double,
        ): Boolean {
            // Hotels with an unknown distance are not counted, so fewer than ten hotels within the
            // distance gives false.
            return hotels.count { hotel ->
                distanceTarget.distanceTo(hotel.hotel)?.let { it <= distance } == true
            } >= 10
        }
    }
}
