/*
 * Orders hotels by descending rating, because compareTo takes its arguments in reverse order.
 */
package com.calbelor.search.filters.sort

import com.calbelor.search.GodHotel

class RatingComparator : Comparator<GodHotel> {

    override fun compare(hotel1: GodHotel, hotel2: GodHotel): Int =
        hotel2.hotel.rating.compareTo(hotel1.hotel.rating)
}
