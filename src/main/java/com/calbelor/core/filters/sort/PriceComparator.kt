/*
 * Orders hotels cheapest first by the price of their minimum offer; hotels without an offer price
 * sort last.
 */
package com.calbelor.core.filters.sort

import com.calbelor.sdk.model.GodHotel

import java.util.Comparator

import kotlin.comparisons.nullsLast

class PriceComparator : Comparator<GodHotel> {

    override fun compare(hotel1: GodHotel, hotel2: GodHotel): Int {
        return nullsLast<Double>().compare(hotel1.minPriceOffer?.price, hotel2.minPriceOffer?.price)
    }
}
