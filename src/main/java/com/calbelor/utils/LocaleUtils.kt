/*
 * Picks a default currency code from the device locale, limited to a fixed set of supported codes.
 */
package com.calbelor.utils

import java.util.Currency
import java.util.Locale

object LocaleUtils {
    private val DEFAULT_CURRENCY = Currency.getInstance(Locale.US).currencyCode
    private val SUPPORTED_CURRENCIES: Set<String> = setOf(
        "USD", "EUR", "RUB", "AUD", "CAD",
        "CHF", "CNY", "GBP", "HKD", "INR",
        "JPY", "NZD", "SGD", "UAH",
        "THB", "AED", "KRW", "BRL", "TWD", "MOP",
        "BYN", "AZN", "IDR", "KZT", "MYR", "PLN",
        "ZAR", "PHP", "VND", "ARS", "SAR"
    )

    fun defaultCurrency(): String {
        // runCatching covers locales that Currency.getInstance rejects, such as ones with no
        // country. Those locales, and codes outside the set, fall back to USD.
        val currency = runCatching { Currency.getInstance(Locale.getDefault()).currencyCode }
            .getOrNull()
            ?.takeIf { SUPPORTED_CURRENCIES.contains(it) }
        return currency ?: DEFAULT_CURRENCY
    }
}
