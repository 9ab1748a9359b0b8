/*
 * Formats prices as currency text; the defaults give an unabbreviated result with no fraction
 * digits.
 */
package com.calbelor.core.search.priceformatter

interface PriceFormatter {

    fun format(
            price: Double,
            currency: String,
            abbreviate: Boolean = false,
            useCurrency: Boolean = false,
            maxFractionDigits: Int = 0
    ): String

    fun formatForBookingConfirm(price: Double, currency: String): String
}
