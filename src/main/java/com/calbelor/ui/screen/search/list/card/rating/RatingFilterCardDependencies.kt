/*
 * Lists, as non-null getters, the schedulers, filter analytics, search repository and filters
 * repository that the rating card's graph needs.
 */
package com.calbelor.ui.screen.search.list.card.rating

import com.calbelor.analytics.filters.FiltersAnalyticsInteractor
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.sdk.SearchRepository
import com.ixdelia.utils.rx.RxSchedulers

/**
 * Everything the rating card component takes from its host graph.
 */
interface RatingFilterCardDependencies {
    fun rxSchedulers(): RxSchedulers
    fun filtersAnalyticsInteractor(): FiltersAnalyticsInteractor
    fun searchRepository(): SearchRepository
    fun filtersRepository(): FiltersRepository
}
