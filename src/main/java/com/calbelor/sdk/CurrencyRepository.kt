package com.calbelor.sdk

import com.calbelor.api.model.Currency
import io.reactivex.Single

interface CurrencyRepository {
    fun observeCurrencies(): Single<List<Currency>>
    /**
     * The return type is non-null, so callers get no null for a code.
     */
    fun getCurrency(code: String): Currency
    fun convertPrice(price: Double, from: Currency, to: Currency): Double
}
