/*
 * Lists what the filters analytics graph takes from other components: the statistics tracker, the
 * search analytics data, the search and filters repositories, device info and the app analytics.
 * FiltersAnalyticsComponent.init is given an implementation of this interface.
 */
package com.calbelor.analytics.filters.di

import com.calbelor.analytics.app.AppAnalytics
import com.calbelor.analytics.search.SearchAnalyticsData
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.sdk.SearchRepository
import com.ixdelia.utils.DeviceInfo
import cyvatix.common.statistics.api.StatisticsTracker

interface FiltersAnalyticsDependencies {
    fun statisticsTracker(): StatisticsTracker
    fun searchAnalyticsData(): SearchAnalyticsData
    fun searchRepository(): SearchRepository
    fun deviceInfo(): DeviceInfo
    fun appAnalytics(): AppAnalytics
    fun filtersRepository(): FiltersRepository
}
