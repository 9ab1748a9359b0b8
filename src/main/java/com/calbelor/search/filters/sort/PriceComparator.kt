/*
 * Orders hotels by ascending cheapest-offer price, and puts hotels without an offer or price last.
 */
package com.calbelor.search.filters.sort

import com.calbelor.search.GodHotel

class PriceComparator : Comparator<GodHotel> {

    override fun compare(hotel1: GodHotel, hotel2: GodHotel): Int = nullsLast<Double>()
        .compare(hotel1.minPriceOffer?.price, hotel2.minPriceOffer?.price)
}
