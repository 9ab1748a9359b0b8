/*
 * Loads the currency list from the API once and keeps it in memory, as a list and as a map keyed
 * by code, so later lookups and conversions need no network call; getCurrency returns null until
 * observeCurrencies has succeeded.
 */
package com.calbelor.common.currency

import com.calbelor.api.CalbelorApi
import com.calbelor.api.model.Currency
import io.reactivex.Single
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CurrenciesRepository @Inject constructor(
    private val api: CalbelorApi,
) {
    private var currencyCache: List<Currency>? = null
    private var currencyMap: Map<String, Currency>? = null

    fun observeCurrencies(): Single<List<Currency>> {
        return if (currencyCache != null) {
            Single.just(currencyCache!!)
        } else {
            api.currencyList()
                .doOnSuccess { currencies ->
                    currencyCache = currencies
                    currencyMap = currencies.associateBy { it.code }
                }
        }
    }

    /**
     * Only the input is uppercased; map keys keep each currency's code as the API sent it.
     */
    fun getCurrency(code: String): Currency? = currencyMap?.get(code.uppercase(Locale.getDefault()))

    fun convertPrice(
        price: Double,
        from: Currency,
        to: Currency
    ): Double = price * from.rate / to.rate

}
