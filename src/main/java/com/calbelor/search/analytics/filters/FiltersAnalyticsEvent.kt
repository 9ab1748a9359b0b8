package com.calbelor.search.analytics.filters

import com.calbelor.analytics.AnalyticsEvent

/**
 * Only these cases are handled by FiltersAnalytics.sendEvent.
 */
sealed class FiltersAnalyticsEvent : AnalyticsEvent() {

    object OnGeneralFiltersApplied : FiltersAnalyticsEvent()
    object OnResultsFiltered : FiltersAnalyticsEvent()
    object OnResultsSorted : FiltersAnalyticsEvent()
}
