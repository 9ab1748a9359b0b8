package cyvatix.common.util.currency

import java.text.DecimalFormat
import java.text.NumberFormat

/**
 * Formats a price in a currency known only by its code, with the symbol from CurrencySymbols or the
 * code itself.
 */
object SimplePriceFormatter {

    /**
     * One shared currency format; its symbol and fraction digits are set before each use.
     */
    @JvmField
    val defaultFormat = NumberFormat.getCurrencyInstance() as DecimalFormat

    private val defaultMinimumFractionDigits = defaultFormat.minimumFractionDigits

    fun format(price: Double, currency: String, maximumFractionDigits: Int): String = with(defaultFormat) {
        // getDecimalFormatSymbols() returns a copy, so the modified copy has to be set back
        val symbols = decimalFormatSymbols
        symbols.currencySymbol = CurrencySymbols.symbolsMap[currency.toUpperCase()] ?: currency
        decimalFormatSymbols = symbols
        this.minimumFractionDigits = defaultMinimumFractionDigits
        this.maximumFractionDigits = maximumFractionDigits
        format(price)
    }
}
