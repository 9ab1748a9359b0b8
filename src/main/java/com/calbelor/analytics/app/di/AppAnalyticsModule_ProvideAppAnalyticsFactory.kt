/*
 * Builds an AppAnalytics by asking each of five providers for an instance and passing the results
 * to its constructor. Each get call asks every provider again, so whether instances are shared
 * depends on those providers.
 */
package com.calbelor.analytics.app.di

import android.app.Application

import cyvatix.common.statistics.api.StatisticsTracker
import cyvatix.common.statistics.propertytracker.PropertyTracker

import com.calbelor.analytics.app.AppAnalytics
import com.calbelor.analytics.app.AppAnalyticsData
import com.ixdelia.utils.BuildInfo

import javax.inject.Provider

class AppAnalyticsModule_ProvideAppAnalyticsFactory(
    val module: AppAnalyticsModule,
    val applicationProvider: Provider<Application>,
    val buildInfoProvider: Provider<BuildInfo>,
    val analyticsDataProvider: Provider<AppAnalyticsData>,
    val propertyTrackerProvider: Provider<PropertyTracker>,
    val statisticsTrackerProvider: Provider<StatisticsTracker>,
) : Provider<AppAnalytics> {
    override fun get(): AppAnalytics {
        // Arguments are positional and must keep the constructor's order: application, build info,
        // analytics data, property tracker, statistics tracker.
        return AppAnalytics(
            applicationProvider.get(),
            buildInfoProvider.get(),
            analyticsDataProvider.get(),
            propertyTrackerProvider.get(),
            statisticsTrackerProvider.get(),
        )
    }
}
