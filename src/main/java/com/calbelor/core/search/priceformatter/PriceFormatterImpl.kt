/*
 * Formats prices as currency text through DecimalFormat. The string-coded overload looks the
 * currency up in CurrencyRepository. Outside CALBELOR app types, unless useCurrency is set, it
 * converts the price to the profile currency, then passes the result to the Currency overload.
 * That overload builds one DecimalFormat per currency and fraction-digit count and caches it. For
 * abbreviated output it divides large prices by the currency's divider and appends its suffix.
 * Codes the repository does not know go to SimplePriceFormatter as they are.
 */
package com.calbelor.core.search.priceformatter

import cyvatix.common.util.currency.SimplePriceFormatter
import com.calbelor.api.model.Currency
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.sdk.CurrencyRepository
import com.ixdelia.utils.BuildInfo
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.concurrent.ConcurrentHashMap

class PriceFormatterImpl(
    private val buildInfo: BuildInfo,
    private val profilePreferences: ProfilePreferences,
    private val currencyRepository: CurrencyRepository
) : PriceFormatter {

    /**
     * Non-abbreviated formats keyed by currency and maxFractionDigits, shared across calls and
     * threads.
     */
    private val numberFormats = ConcurrentHashMap<Pair<Currency, Int>, DecimalFormat>()

    /**
     * Built abbreviated formats, kept apart from the non-abbreviated ones.
     */
    private val abbreviatedNumberFormats = ConcurrentHashMap<Pair<Currency, Int>, DecimalFormat>()

    override fun format(
        price: Double,
        currency: String,
        abbreviate: Boolean,
        useCurrency: Boolean,
        maxFractionDigits: Int
    ): String {
        val paramCurrency = currencyRepository.getCurrency(currency)

        return if (paramCurrency != null) {
            // In app types other than CALBELOR, when useCurrency is false, the price is converted
            // to the profile currency; if that currency is unknown, the original currency is used
            // unconverted.
            if (buildInfo.appType != BuildInfo.AppType.CALBELOR && !useCurrency) {
                val profileCurrency = currencyRepository.getCurrency(profilePreferences.currency.get())
                if (profileCurrency != null) {
                    val convertedPrice = currencyRepository.convertPrice(price, paramCurrency, profileCurrency)
                    format(convertedPrice, profileCurrency, abbreviate, maxFractionDigits)
                } else {
                    format(price, paramCurrency, abbreviate, maxFractionDigits)
                }
            } else {
                format(price, paramCurrency, abbreviate, maxFractionDigits)
            }
        } else {
            // Unknown codes skip conversion and caching and are formatted from the raw code
            // string.
            SimplePriceFormatter.format(price, currency, maxFractionDigits)
        }
    }

    override fun formatForBookingConfirm(price: Double, currency: String): String {
        // Booking confirmation keeps the given currency, never abbreviates and allows two fraction
        // digits.
        return format(price, currency, false, true, 2)
    }

    fun format(
        price: Double,
        currency: Currency,
        abbreviate: Boolean,
        maxFractionDigits: Int
    ): String {
        val formats = if (abbreviate && currency.abbreviation != null) abbreviatedNumberFormats else numberFormats
        // Kotlin's getOrPut on a ConcurrentMap may build a format twice under contention but keeps
        // only one stored instance.
        val format = formats.getOrPut(currency to maxFractionDigits) {
            (NumberFormat.getCurrencyInstance() as DecimalFormat).apply {
                // The decimalFormatSymbols getter returns a copy, so the edited symbols must be
                // set back for the sign to take effect.
                decimalFormatSymbols.apply {
                    currencySymbol = currency.sign
                }.also {
                    decimalFormatSymbols = it
                }
                val abbreviation = currency.abbreviation
                if (abbreviation != null && abbreviate) {
                    positiveSuffix = positiveSuffix
                        .let { if (it.isEmpty()) abbreviation.suffix else abbreviation.suffix + it }
                    // Abbreviated formats take their fraction digits from the abbreviation, so
                    // maxFractionDigits only splits the cache key here.
                    maximumFractionDigits = abbreviation.fractionDigits
                } else {
                    maximumFractionDigits = maxFractionDigits
                }
            }
        }
        val abbreviation = currency.abbreviation
        // Prices below the divider are printed unscaled and without the abbreviation suffix; with a
        // divider of 1000, 2500 is formatted as 2.5.
        return if (abbreviation != null && abbreviate && price >= abbreviation.divider) {
            format.format(price / abbreviation.divider)
        } else if (abbreviation != null && abbreviate) {
            // Falls back to the non-abbreviated cache with the caller's maxFractionDigits, so the
            // abbreviation's fraction digits do not apply to small prices.
            format(price, currency, false, maxFractionDigits)
        } else {
            format.format(price)
        }
    }
}
