/*
 * Orders hotels by ascending distance to the given target, and puts hotels with a null distance
 * after all others.
 */
package com.calbelor.search.filters.sort

import com.calbelor.search.GodHotel
import com.calbelor.search.filters.distance.DistanceTarget

class DistanceComparator(private val target: DistanceTarget) : Comparator<GodHotel> {

    override fun compare(hotel1: GodHotel, hotel2: GodHotel): Int = nullsLast<Double>()
        .compare(target.distanceTo(hotel1.hotel), target.distanceTo(hotel2.hotel))
}
