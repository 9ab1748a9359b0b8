/*
 * Orders hotels nearest first by the distance the target reports for each hotel; a null distance
 * sorts after every known distance.
 */
package com.calbelor.core.filters.sort

import com.calbelor.core.filters.DistanceTarget
import com.calbelor.sdk.model.GodHotel

import java.util.Comparator

import kotlin.comparisons.nullsLast

class DistanceComparator(
    private val target: DistanceTarget
) : Comparator<GodHotel> {

    override fun compare(hotel1: GodHotel, hotel2: GodHotel): Int {
        return nullsLast<Double>().compare(target.distanceTo(hotel1.hotel), target.distanceTo(hotel2.hotel))
    }
}
