/*
 * Lists what the price filter code needs from its host as provider methods: search and filter
 * repositories, price and currency-sign formatters, profile preferences and Rx schedulers, one
 * method for each.
 */
package com.calbelor.ui.screen.filters.price

import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.core.search.priceformatter.CurrencySignFormatter
import com.calbelor.core.search.priceformatter.PriceFormatter
import com.calbelor.sdk.SearchRepository
import com.ixdelia.utils.rx.RxSchedulers

interface PriceFilterDependencies {

    fun searchRepository(): SearchRepository
    fun filtersRepository(): FiltersRepository
    fun priceFormatter(): PriceFormatter
    fun currencySignFormatter(): CurrencySignFormatter
    fun profilePreferences(): ProfilePreferences
    fun rxSchedulers(): RxSchedulers
}
