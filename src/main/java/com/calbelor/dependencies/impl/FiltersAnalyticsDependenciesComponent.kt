/*
 * Dagger component implementing FiltersAnalyticsDependencies from seven host APIs, ranging from
 * the app and SDK to filters and search analytics. It declares no modules, so anything it provides
 * comes from these APIs' provision methods or from classes Dagger can construct directly.
 */
package com.calbelor.dependencies.impl

import com.calbelor.analytics.BaseAnalyticsApi
import com.calbelor.analytics.app.AppAnalyticsApi
import com.calbelor.analytics.filters.di.FiltersAnalyticsDependencies
import com.calbelor.analytics.search.SearchAnalyticsApi
import com.calbelor.app.ApplicationApi
import com.calbelor.core.filters.CoreFiltersApi
import com.calbelor.sdk.CalbelorSdkApi
import com.calbelor.utils.di.CoreUtilsApi

import dagger.Component

@Component(
    dependencies = [
        AppAnalyticsApi::class,
        ApplicationApi::class,
        BaseAnalyticsApi::class,
        CoreUtilsApi::class,
        CalbelorSdkApi::class,
        CoreFiltersApi::class,
        SearchAnalyticsApi::class
    ]
)
interface FiltersAnalyticsDependenciesComponent : FiltersAnalyticsDependencies
