/*
 * Holds the single Dagger analytics component, built from the host's dependencies, the module and
 * an AppsFlyerTracker made from the host application and the AppsFlyerLib singleton; init must run
 * before get.
 */
package com.calbelor.analytics.di

import com.appsflyer.AppsFlyerLib
import com.calbelor.analytics.BaseAnalyticsApi
import cyvatix.common.statistics.appsflyer.impl.AppsFlyerTracker
import dagger.Component
import javax.inject.Singleton

@Component(
    dependencies = [BaseAnalyticsDependencies::class],
    modules = [BaseAnalyticsModule::class]
)
@Singleton
interface BaseAnalyticsComponent : BaseAnalyticsApi {
    companion object {
        /**
         * Reading this before init throws UninitializedPropertyAccessException, because a lateinit
         * property has no default value.
         */
        lateinit var instance: BaseAnalyticsComponent

        /**
         * The module brings the trackers, AppsFlyer is bound over the shared AppsFlyerLib.
         * Calling this again replaces the component.
         */
        fun init(
            baseAnalyticsDependencies: BaseAnalyticsDependencies,
            baseAnalyticsModule: BaseAnalyticsModule
        ) {
            instance = DaggerBaseAnalyticsComponent(
                baseAnalyticsModule,
                baseAnalyticsDependencies,
                AppsFlyerTracker(baseAnalyticsDependencies.application(), AppsFlyerLib.getInstance())
            )
        }

        /**
         * Returns the component typed as BaseAnalyticsApi, so callers see only that API.
         */
        fun get(): BaseAnalyticsApi = instance
    }
}
