/*
 * Formats a price with its currency sign, either in the price's own currency or converted into the
 * currency chosen in app preferences, following the same app-type rule as CurrencySignFormatter.
 * Currencies unknown to CurrenciesRepository go to SimplePriceFormatter. DecimalFormat instances
 * are built per currency and fraction-digit count and are cached in a concurrent map that all
 * calls share.
 */
package com.calbelor.common.currency

import com.calbelor.api.model.Currency
import com.calbelor.preferences.AppPreferences
import com.calbelor.utils.BuildInfo
import cyvatix.common.util.currency.SimplePriceFormatter
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PriceFormatter @Inject constructor(
    private val buildInfo: BuildInfo,
    private val appPreferences: AppPreferences,
    private val currenciesRepository: CurrenciesRepository,
) {

    /**
     * Keyed by currency plus maximumFractionDigits, since each pair needs its own symbol and digit
     * settings.
     */
    private val numberFormats = ConcurrentHashMap<Pair<Currency, Int>, DecimalFormat>()

    fun format(
        price: Double,
        currency: String,
        isCurrencyNeeded: Boolean = true,
        useLocalCurrency: Boolean = false,
        maximumFractionDigits: Int = 0
    ): String {
        val sourceCurrency = currenciesRepository.getCurrency(currency)

        return when {
            sourceCurrency == null -> SimplePriceFormatter.format(price, currency, maximumFractionDigits)
            buildInfo.appType == BuildInfo.AppType.CALBELOR || useLocalCurrency -> {
                format(price, sourceCurrency, isCurrencyNeeded, maximumFractionDigits)
            }
            else -> {
                val newPrice: Double
                val newCurrency: Currency
                val appCurrency = appPreferences.currency.get()
                val targetCurrency = currenciesRepository.getCurrency(appCurrency)
                // If the preferred currency is unknown, the price is shown unconverted in its
                // source currency.
                if (targetCurrency == null) {
                    newPrice = price
                    newCurrency = sourceCurrency
                } else {
                    newCurrency = targetCurrency
                    newPrice = currenciesRepository.convertPrice(price, sourceCurrency, targetCurrency)
                }
                format(newPrice, newCurrency, isCurrencyNeeded, maximumFractionDigits)
            }
        }
    }

    fun formatForBookingConfirm(
        price: Double,
        currency: String,
    ) : String = format(price, currency, true, true, 2)

    private fun format(
        price: Double,
        currency: Currency,
        isCurrencyNeeded: Boolean,
        maximumFractionDigits: Int
    ): String {
        val formatterWithFractionDigits = currency to maximumFractionDigits
        // Two threads may both build a format; putIfAbsent keeps the first one stored, and both
        // callers use that one.
        val format = numberFormats[formatterWithFractionDigits]
            ?: createNumberFormat(currency, maximumFractionDigits)
                .let { newFormat -> numberFormats.putIfAbsent(formatterWithFractionDigits, newFormat) ?: newFormat }

        val abbreviation = currency.abbreviation
        // Divides by the abbreviation divider unless there is no abbreviation, or isCurrencyNeeded
        // is false and the price is below the divider. For example, with divider 1000 a price of
        // 2500 is formatted as 2.5 plus the suffix.
        val multipliedPrice =
            if (abbreviation == null || !isCurrencyNeeded && isLowPrice(currency, price)) price else price / abbreviation.divider
        return format.format(multipliedPrice)
    }

    /**
     * Starts from the default locale's currency format and swaps in the currency's own sign.
     */
    private fun createNumberFormat(currency: Currency, maximumFractionDigits: Int): DecimalFormat {
        return (NumberFormat.getCurrencyInstance() as DecimalFormat).apply {
            decimalFormatSymbols = decimalFormatSymbols.apply {
                currencySymbol = currency.sign
            }

            val abbreviation = currency.abbreviation
            if (abbreviation == null) {
                this.maximumFractionDigits = maximumFractionDigits
            } else {
                // With an abbreviation, its fractionDigits replace the caller's
                // maximumFractionDigits, and its suffix goes before any locale suffix.
                positiveSuffix = abbreviationSuffix(this, abbreviation)
                this.maximumFractionDigits = abbreviation.fractionDigits
            }
        }
    }

    private fun abbreviationSuffix(format: DecimalFormat, abbreviation: Currency.Abbreviation): String {
        return if (format.positiveSuffix.isEmpty()) {
            abbreviation.suffix
        } else {
            abbreviation.suffix + format.positiveSuffix
        }
    }

    /**
     * True only when there is an abbreviation and the price is under its divider, e.g. 500 against
     * a divider of 1000.
     */
    private fun isLowPrice(currency: Currency, price: Double): Boolean {
        val abbreviation = currency.abbreviation
        return abbreviation != null && price < abbreviation.divider
    }
}
