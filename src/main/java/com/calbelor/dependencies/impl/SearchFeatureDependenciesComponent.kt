/*
 * Feeds the search screen from seventeen API components covering analytics, favorites, filters,
 * location, rate-us, search, navigation, networking and remote config. No module or bound instance
 * is declared, so the generated class only delegates: each SearchFeatureDependencies request is
 * answered by a provision method on one of these components.
 */
package com.calbelor.dependencies.impl

import com.calbelor.analytics.app.AppAnalyticsApi
import com.calbelor.analytics.favorites.FavoritesAnalyticsApi
import com.calbelor.analytics.filters.FiltersAnalyticsApi
import com.calbelor.analytics.search.SearchAnalyticsApi
import com.calbelor.api.di.NetworkApi
import com.calbelor.app.ApplicationApi
import com.calbelor.config.RemoteConfigApi
import com.calbelor.core.developer.CoreDeveloperApi
import com.calbelor.core.favorites.CoreFavoritesApi
import com.calbelor.core.filters.CoreFiltersApi
import com.calbelor.core.location.CoreLocationApi
import com.calbelor.core.profile.CoreProfileApi
import com.calbelor.core.rateus.CoreRateUsApi
import com.calbelor.core.search.CoreSearchApi
import com.calbelor.dependencies.navigator.FeatureNavigatorApi
import com.calbelor.sdk.CalbelorSdkApi
import com.calbelor.ui.screen.search.SearchFeatureDependencies
import com.calbelor.utils.di.CoreUtilsApi

import dagger.Component

@Component(
    dependencies = [
        AppAnalyticsApi::class,
        ApplicationApi::class,
        CoreProfileApi::class,
        CoreUtilsApi::class,
        CoreFavoritesApi::class,
        CoreDeveloperApi::class,
        CoreLocationApi::class,
        FavoritesAnalyticsApi::class,
        FeatureNavigatorApi::class,
        FiltersAnalyticsApi::class,
        CoreFiltersApi::class,
        CalbelorSdkApi::class,
        NetworkApi::class,
        CoreRateUsApi::class,
        RemoteConfigApi::class,
        SearchAnalyticsApi::class,
        CoreSearchApi::class
    ]
)
/**
 * Without a custom Builder or Factory, Dagger's default builder exposes one setter per dependency.
 * build() throws IllegalStateException if any of the seventeen was not set, so adding a dependency
 * here means every construction site must set it too.
 */
interface SearchFeatureDependenciesComponent : SearchFeatureDependencies
