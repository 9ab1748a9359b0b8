package com.calbelor.analytics.filters

import com.calbelor.analytics.AnalyticsEvent

/**
 * The filter events that the filters screens send through FiltersAnalytics.sendEvent.
 */
sealed class FiltersAnalyticsEvent : AnalyticsEvent() {

    object OnGeneralFiltersApplied : FiltersAnalyticsEvent()
    object OnResultsFiltered : FiltersAnalyticsEvent()
    object OnResultsSorted : FiltersAnalyticsEvent()
}
