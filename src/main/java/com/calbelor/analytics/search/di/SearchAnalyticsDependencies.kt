/*
 * Lists what the search analytics graph takes from other components: the application and its
 * resources, the app and analytics preferences, app analytics and its data, the statistics and
 * Firebase trackers, and the remote config and search repositories. SearchAnalyticsComponent.init
 * is given an object implementing all of these accessors.
 */
package com.calbelor.analytics.search.di

import android.app.Application
import android.content.res.Resources
import com.calbelor.analytics.app.AppAnalytics
import com.calbelor.analytics.app.AppAnalyticsData
import com.calbelor.analytics.network.FirebaseTracker
import com.calbelor.analytics.prefererences.AnalyticsPreferences
import com.calbelor.app.preferences.AppPreferences
import com.calbelor.config.RemoteConfigRepository
import com.calbelor.sdk.SearchRepository
import cyvatix.common.statistics.api.StatisticsTracker

interface SearchAnalyticsDependencies {
    fun application(): Application
    fun resources(): Resources
    fun appPreferences(): AppPreferences
    fun analyticsPreferences(): AnalyticsPreferences
    fun appAnalytics(): AppAnalytics
    fun appAnalyticsData(): AppAnalyticsData
    fun statisticsTracker(): StatisticsTracker
    fun firebaseTracker(): FirebaseTracker
    fun remoteConfigRepository(): RemoteConfigRepository
    fun searchRepository(): SearchRepository
}
