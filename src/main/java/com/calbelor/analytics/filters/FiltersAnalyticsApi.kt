/*
 * Exposes the filters analytics interactor and the FiltersAnalyticsData, each through its own
 * accessor.
 */
package com.calbelor.analytics.filters

interface FiltersAnalyticsApi {
    fun filtersAnalyticsInteractor(): FiltersAnalyticsInteractor
    fun filtersAnalyticsData(): FiltersAnalyticsData
}
