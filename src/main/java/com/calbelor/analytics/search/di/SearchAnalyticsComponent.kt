/*
 * Holds the search analytics component in a companion field. init builds it from
 * SearchAnalyticsDependencies, and get returns it typed as SearchAnalyticsApi, hiding everything
 * but that interface's accessors.
 */
package com.calbelor.analytics.search.di

import com.calbelor.analytics.search.SearchAnalyticsApi
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(dependencies = [SearchAnalyticsDependencies::class])
interface SearchAnalyticsComponent : SearchAnalyticsApi {

    companion object {
        /**
         * Must be set by init before it is read.
         */
        lateinit var instance: SearchAnalyticsComponent

        fun init(searchAnalyticsDependencies: SearchAnalyticsDependencies) {
            // A repeated call replaces the component with a fresh graph, so @Singleton objects are
            // single only per graph.
            instance = DaggerSearchAnalyticsComponent(searchAnalyticsDependencies)
        }

        fun get(): SearchAnalyticsApi = instance
    }
}
