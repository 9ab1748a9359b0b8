/*
 * Orders hotels ascending by the discount change percentage of their cheapest offer, treating a
 * missing offer, discount or percentage as 0.
 */
package com.calbelor.core.filters.sort

import com.calbelor.sdk.model.GodHotel

import java.util.Comparator

class DiscountComparator : Comparator<GodHotel> {

    override fun compare(hotel1: GodHotel, hotel2: GodHotel): Int {
        val aDiscount = hotel1.minPriceOffer?.discount?.changePercentage ?: 0
        val bDiscount = hotel2.minPriceOffer?.discount?.changePercentage ?: 0
        return compareValues(aDiscount, bDiscount)
    }
}
