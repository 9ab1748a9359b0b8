/*
 * Orders hotels by ascending discount change percentage of their cheapest offer, counting a
 * missing offer or discount as zero.
 */
package com.calbelor.search.filters.sort

import com.calbelor.search.GodHotel

class DiscountComparator : Comparator<GodHotel> {

    override fun compare(hotel1: GodHotel, hotel2: GodHotel): Int {
        val value1 = hotel1.minPriceOffer?.discount?.changePercentage ?: 0
        val value2 = hotel2.minPriceOffer?.discount?.changePercentage ?: 0
        return value1.compareTo(value2)
    }
}
