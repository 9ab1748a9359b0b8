/*
 * Orders hotels by ascending rank value.
 */
package com.calbelor.search.filters.sort

import com.calbelor.search.GodHotel

class RankComparator : Comparator<GodHotel> {

    override fun compare(hotel1: GodHotel, hotel2: GodHotel): Int {
        // A missing rank becomes Int.MAX_VALUE, so unranked hotels sort after ranked ones and tie
        // with each other.
        val rank1 = hotel1.hotelRank ?: Int.MAX_VALUE
        val rank2 = hotel2.hotelRank ?: Int.MAX_VALUE
        return rank1.compareTo(rank2)
    }
}
