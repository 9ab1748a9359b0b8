/*
 * Builds a process-wide Dagger component from the supplied dependencies and the analytics module,
 * and exposes it as AppAnalyticsApi.
 */
package com.calbelor.analytics.app.di

import com.calbelor.analytics.app.AppAnalyticsApi
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(
    dependencies = [AppAnalyticsDependencies::class],
    modules = [AppAnalyticsModule::class]
)
interface AppAnalyticsComponent: AppAnalyticsApi {

    companion object {

        lateinit var instance: AppAnalyticsComponent

        fun init(appAnalyticsDependencies: AppAnalyticsDependencies) {
            instance = DaggerAppAnalyticsComponent(AppAnalyticsModule(), appAnalyticsDependencies)
        }

        /**
         * Reads the lateinit field, so calling this before init throws
         * UninitializedPropertyAccessException, and a later init replaces the held instance.
         */
        fun get(): AppAnalyticsApi = instance
    }
}
