/*
 * Holds the filters analytics component in a companion field. init builds it from the given
 * FiltersAnalyticsDependencies, and get hands it out typed as FiltersAnalyticsApi, so callers see
 * only that interface's accessors.
 */
package com.calbelor.analytics.filters.di

import com.calbelor.analytics.filters.FiltersAnalyticsApi
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(dependencies = [FiltersAnalyticsDependencies::class])
interface FiltersAnalyticsComponent : FiltersAnalyticsApi {

    companion object {
        /**
         * Must be set by init before it is read.
         */
        lateinit var instance: FiltersAnalyticsComponent

        fun init(filtersAnalyticsDependencies: FiltersAnalyticsDependencies) {
            // Each call builds a new graph and replaces the previous one, so @Singleton objects
            // are single only within one graph.
            instance = DaggerFiltersAnalyticsComponent(filtersAnalyticsDependencies)
        }

        fun get(): FiltersAnalyticsApi = instance
    }
}
