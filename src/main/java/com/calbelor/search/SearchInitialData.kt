/*
 * Carries what a search needs in order to start: the search parameters, a flag saying whether it
 * repeats an earlier search, and an optional set of analytics objects.
 */
package com.calbelor.search

import com.calbelor.search.analytics.SearchAnalytics
import com.calbelor.search.analytics.SearchAnalyticsInteractor
import com.calbelor.search.analytics.filters.FiltersAnalytics
import com.calbelor.search.analytics.filters.FiltersAnalyticsInteractor
import com.calbelor.ui.screen.searchform.nested.data.SearchParams

data class SearchInitialData(
        val searchParams: SearchParams,
        val isRepeatedSearch: Boolean,
        val analyticsBundle: AnalyticsBundle?
) {

    /**
     * Keeps the search and filter analytics together with their interactors so they are passed as
     * one unit; the outer field is nullable, so a search can start without any of them.
     */
    data class AnalyticsBundle(
            val searchAnalytics: SearchAnalytics,
            val searchAnalyticsInteractor: SearchAnalyticsInteractor,
            val filtersAnalytics: FiltersAnalytics,
            val filtersAnalyticsInteractor: FiltersAnalyticsInteractor
    )
}
