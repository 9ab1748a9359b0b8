/*
 * Maps a currency code to the sign shown with prices; useCurrency defaults to false.
 */
package com.calbelor.core.search.priceformatter

interface CurrencySignFormatter {

    fun getSign(currency: String, useCurrency: Boolean = false): String
}
