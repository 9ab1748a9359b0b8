/*
 * Returns the module's preset property tracker when it is non-null, otherwise a new
 * PropertyTracker over the statistics tracker. The statistics tracker provider is called in both
 * cases.
 */
package com.calbelor.analytics.di

import cyvatix.common.statistics.api.StatisticsTracker
import cyvatix.common.statistics.propertytracker.PropertyTracker

import javax.inject.Provider

class BaseAnalyticsModule_ProvidePropertyTrackerFactory(
    val module: BaseAnalyticsModule,
    val statisticsTrackerProvider: Provider<StatisticsTracker>,
) : Provider<PropertyTracker> {
    override fun get(): PropertyTracker {
        val statisticsTracker = statisticsTrackerProvider.get()
        return module.propertyTracker ?: PropertyTracker(statisticsTracker)
    }
}
