/*
 * Lists, as non-null getters, what the price card's graph needs: price and currency-sign
 * formatting, schedulers, filter analytics, search preferences and repository, filters and profile
 * preferences.
 */
package com.calbelor.ui.screen.search.list.card.price

import com.calbelor.analytics.filters.FiltersAnalyticsInteractor
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.core.search.priceformatter.CurrencySignFormatter
import com.calbelor.core.search.priceformatter.PriceFormatter
import com.calbelor.sdk.SearchPreferences
import com.calbelor.sdk.SearchRepository
import com.ixdelia.utils.rx.RxSchedulers

/**
 * Everything the price card component takes from its host graph.
 */
interface PriceFilterCardDependencies {
    /**
     * Currency signs are formatted by their own service, apart from whole prices.
     */
    fun currencySignFormatter(): CurrencySignFormatter
    fun priceFormatter(): PriceFormatter
    fun rxSchedulers(): RxSchedulers
    fun filtersAnalyticsInteractor(): FiltersAnalyticsInteractor
    fun searchPreferences(): SearchPreferences
    fun searchRepository(): SearchRepository
    fun filtersRepository(): FiltersRepository
    fun profilePreferences(): ProfilePreferences
}
