/*
 * Orders hotels by trending speed, fastest first, because the second hotel's value is compared
 * against the first's.
 */
package com.calbelor.core.filters.sort

import com.calbelor.sdk.model.GodHotel

import java.util.Comparator

class TrendingSpeedComparator : Comparator<GodHotel> {

    override fun compare(hotel1: GodHotel, hotel2: GodHotel): Int {
        return compareValues(hotel2.hotel.trendingSpeed, hotel1.hotel.trendingSpeed)
    }
}
