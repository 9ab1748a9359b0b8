/*
 * Dagger component that implements FiltersDependencies by drawing each of its getters from the
 * seven listed API interfaces. A getter that none of them exposes fails at compile time.
 */
package com.calbelor.ui.screen.filters

import com.calbelor.analytics.filters.FiltersAnalyticsApi
import com.calbelor.analytics.search.SearchAnalyticsApi
import com.calbelor.app.ApplicationApi
import com.calbelor.core.filters.CoreFiltersApi
import com.calbelor.core.profile.CoreProfileApi
import com.calbelor.sdk.CalbelorSdkApi
import com.calbelor.utils.di.CoreUtilsApi
import dagger.Component

@Component(
    dependencies = [
        ApplicationApi::class,
        CoreProfileApi::class,
        CoreUtilsApi::class,
        FiltersAnalyticsApi::class,
        CoreFiltersApi::class,
        CalbelorSdkApi::class,
        SearchAnalyticsApi::class
    ]
)
interface FiltersDependenciesComponent : FiltersDependencies
