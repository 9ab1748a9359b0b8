/*
 * Declares what favorites analytics needs from other components: the StatisticsTracker and the
 * shared AppAnalyticsData.
 */
package com.calbelor.analytics.favorites.di

import com.calbelor.analytics.app.AppAnalyticsData
import cyvatix.common.statistics.api.StatisticsTracker

interface FavoritesAnalyticsDependencies {
    fun statisticsTracker(): StatisticsTracker
    fun appAnalyticsData(): AppAnalyticsData
}
