/*
 * Loads the currency list from the API once, keeps it as both a list and a map keyed by code, and
 * converts prices through their rates.
 */
package com.calbelor.sdk.impl

import com.calbelor.api.CalbelorApi
import com.calbelor.api.model.Currency
import com.calbelor.sdk.CurrencyRepository
import io.reactivex.Single

internal class CurrencyRepositoryImpl constructor(
        private val api: CalbelorApi
) : CurrencyRepository {

    private var currencyCache: List<Currency>? = null
    private var currencyMap: Map<String, Currency>? = null

    override fun getCurrency(code: String): Currency? {
        // Returns null until observeCurrencies has succeeded. The code is upper-cased before
        // lookup, so only keys stored in upper case can match.
        return currencyMap?.let { it[code.toUpperCase()] }
    }

    override fun convertPrice(price: Double, from: Currency, to: Currency): Double {
        // Worked example: 10 at a rate of 2, converted to a currency with rate 4, gives 10 * 2 / 4
        // = 5.
        return price * from.rate / to.rate
    }

    override fun observeCurrencies(): Single<List<Currency>> {
        currencyCache?.let { return Single.just(it) }
        // An API error becomes an empty list, which doOnSuccess then caches like any other result.
        return api.currencyList()
                .onErrorReturnItem(emptyList())
                .doOnSuccess { currencies ->
                    currencyCache = currencies
                    currencyMap = currencies.associateBy { it.code }
                }
    }

}
