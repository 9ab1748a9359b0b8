package com.calbelor.sdk

import com.calbelor.api.model.Currency
import io.reactivex.Single

interface CurrencyRepository {
    fun observeCurrencies(): Single<List<Currency>>
    /**
     * Null until the currencies have been loaded, and for a code they do not hold.
     */
    fun getCurrency(code: String): Currency?
    fun convertPrice(price: Double, from: Currency, to: Currency): Double
}
