/*
 * Orders hotels by ascending rank; a missing rank becomes Int.MAX_VALUE, so unranked hotels never
 * sort ahead of ranked ones.
 */
package com.calbelor.core.filters.sort

import com.calbelor.sdk.model.GodHotel

import java.util.Comparator

class RankComparator : Comparator<GodHotel> {

    override fun compare(hotel1: GodHotel, hotel2: GodHotel): Int {
        val pos1 = hotel1.hotelRank ?: Int.MAX_VALUE
        val pos2 = hotel2.hotelRank ?: Int.MAX_VALUE
        return compareValues(pos1, pos2)
    }
}
