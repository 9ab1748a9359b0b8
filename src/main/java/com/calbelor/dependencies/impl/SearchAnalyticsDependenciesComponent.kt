/*
 * Supplies search analytics from the app analytics, base analytics, application, SDK and remote
 * config API components. Every type SearchAnalyticsDependencies requests must be exposed by one of
 * them, or Dagger rejects the component at compile time.
 */
package com.calbelor.dependencies.impl

import com.calbelor.analytics.BaseAnalyticsApi
import com.calbelor.analytics.app.AppAnalyticsApi
import com.calbelor.analytics.search.di.SearchAnalyticsDependencies
import com.calbelor.app.ApplicationApi
import com.calbelor.config.RemoteConfigApi
import com.calbelor.sdk.CalbelorSdkApi

import dagger.Component

@Component(
    dependencies = [
        AppAnalyticsApi::class,
        ApplicationApi::class,
        BaseAnalyticsApi::class,
        CalbelorSdkApi::class,
        RemoteConfigApi::class
    ]
)
interface SearchAnalyticsDependenciesComponent : SearchAnalyticsDependencies
