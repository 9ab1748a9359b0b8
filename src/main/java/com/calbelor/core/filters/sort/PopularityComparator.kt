/*
 * Orders hotels by popularity, highest first, because the arguments are compared in swapped order.
 */
package com.calbelor.core.filters.sort

import com.calbelor.sdk.model.GodHotel

import java.util.Comparator

class PopularityComparator : Comparator<GodHotel> {

    override fun compare(hotel1: GodHotel, hotel2: GodHotel): Int {
        return compareValues(hotel2.hotel.popularity, hotel1.hotel.popularity)
    }
}
