/*
 * Gives the span of distances from a target to a list's hotels, skipping null distances; if none
 * are left, the range is 0.0..0.0.
 */
package com.calbelor.core.filters.kotlin

import com.calbelor.core.filters.DistanceTarget
import com.calbelor.sdk.model.GodHotel
import kotlin.ranges.ClosedFloatingPointRange

fun List<GodHotel>.distanceRangeTo(distanceTarget: DistanceTarget): ClosedFloatingPointRange<Double> {
    val distances = mapNotNull { distanceTarget.distanceTo(it.hotel) }.sorted()
    val min = distances.firstOrNull() ?: 0.0
    val max = distances.lastOrNull() ?: 0.0
    return min .. max
}
