/*
 * Keeps hotels within a chosen distance of a DistanceTarget, scoring 1.0 or 0.0. hotels, params
 * and availableDistanceRange must be set before setParams or isEnabled is used. When the target
 * changes, setParams recomputes the range from hotels and replaces a distance outside it with its
 * upper end. Snapshots restore through setParams, and reset returns to the initial target.
 */
package com.calbelor.core.filters.filter.distance

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterWithParams

import com.calbelor.core.email.distanceRangeTo
import com.calbelor.core.filters.DistanceTarget
import com.calbelor.sdk.model.GodHotel

import java.io.Serializable

import kotlin.ranges.ClosedFloatingPointRange

class DistanceFilter : SerializableFilterWithParams<GodHotel, DistanceFilter.Params>() {

    override val tag = "DISTANCE_FILTER"
    var hotels: List<GodHotel>? = null
    /**
     * Holds the distances reachable from the current target, and it is recomputed only when
     * setParams receives a different target.
     */
    var availableDistanceRange: ClosedFloatingPointRange<Double>? = null

    /**
     * The filter is disabled when the distance equals the range's upper end: with a range of
     * 0.5..12.0 and a distance of 12.0, isEnabled is false.
     */
    override val isEnabled: Boolean
        get() = state == Filter.State.AVAILABLE &&
            checkNotNull(params).distance < checkNotNull(availableDistanceRange).endInclusive

    override fun match(item: GodHotel): Double {
        val params = checkNotNull(params)
        val distanceTarget = params.distanceTarget
        val hotelDistance = distanceTarget.distanceTo(item.hotel)
        // A hotel whose distance to the target is unknown (null) never matches, and the bound is
        // inclusive.
        return if (hotelDistance != null && hotelDistance <= params.distance) {
            1.0
        } else {
            0.0
        }
    }

    override fun canBeRestoredFromSnapshot(snapshot: Params): Boolean = true

    override fun restoreStateFromSnapshot(snapshot: Params) {
        setParams(snapshot.distance, snapshot.distanceTarget)
    }

    override fun reset() {
        // With no params yet, initialParams are taken as they are. Otherwise only the initial
        // target is applied and the distance stays null, so setParams picks the range's upper end.
        if (params == null) {
            params = initialParams
        } else {
            setParams(distanceTarget = checkNotNull(initialParams).distanceTarget)
        }
    }

    fun setParams(
        distance: Double? = null,
        distanceTarget: DistanceTarget = checkNotNull(params).distanceTarget
    ) {
        if (checkNotNull(params).distanceTarget != distanceTarget) {
            availableDistanceRange = checkNotNull(hotels).distanceRangeTo(distanceTarget)
        }
        val distanceRange = checkNotNull(availableDistanceRange)
        // With a range of 1.0..8.0, a distance of 5.0 is kept, while a distance of 10.0 or null
        // becomes 8.0.
        val newDistance = if (distance != null && distanceRange.contains(distance)) {
            distance
        } else {
            distanceRange.endInclusive
        }
        params = Params(newDistance, distanceTarget)
    }

    class Params(
        val distance: Double,
        val distanceTarget: DistanceTarget
    ) : Serializable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Params) return false
            // Using compareTo treats NaN as equal to itself and 0.0 as distinct from -0.0, which
            // agrees with Double.hashCode below.
            if (distance.compareTo(other.distance) != 0) return false
            if (distanceTarget != other.distanceTarget) return false
            return true
        }

        override fun hashCode(): Int {
            var result = distance.hashCode()
            result = 31 * result + distanceTarget.hashCode()
            return result
        }

        override fun toString(): String = "Params(distance=$distance, distanceTarget=$distanceTarget)"
    }
}
