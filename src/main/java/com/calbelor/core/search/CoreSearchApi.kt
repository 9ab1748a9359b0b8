/*
 * Exposes the search progress-bar interactor and the two price formatters as one contract that
 * other modules can depend on.
 */
package com.calbelor.core.search

import com.calbelor.core.search.priceformatter.CurrencySignFormatter
import com.calbelor.core.search.priceformatter.PriceFormatter
import com.calbelor.core.search.progress.SearchProgressBarInteractor

interface CoreSearchApi {

    fun searchProgressBarInteractor(): SearchProgressBarInteractor

    fun priceFormatter(): PriceFormatter

    fun currencySignFormatter(): CurrencySignFormatter
}
