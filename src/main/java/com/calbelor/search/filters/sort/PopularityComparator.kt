/*
 * Orders hotels by descending popularity, because compareTo takes its arguments in reverse order.
 */
package com.calbelor.search.filters.sort

import com.calbelor.search.GodHotel

class PopularityComparator : Comparator<GodHotel> {

    override fun compare(hotel1: GodHotel, hotel2: GodHotel): Int =
        hotel2.hotel.popularity.compareTo(hotel1.hotel.popularity)
}
