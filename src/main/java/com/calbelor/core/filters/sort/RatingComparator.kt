/*
 * Orders hotels by rating, highest first, by comparing the second hotel's rating against the
 * first's.
 */
package com.calbelor.core.filters.sort

import com.calbelor.sdk.model.GodHotel

import java.util.Comparator

class RatingComparator : Comparator<GodHotel> {
    override fun compare(hotel1: GodHotel, hotel2: GodHotel): Int {
        return compareValues(hotel2.hotel.rating, hotel1.hotel.rating)
    }
}
