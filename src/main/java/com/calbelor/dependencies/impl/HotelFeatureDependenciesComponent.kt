/*
 * Dagger component that implements HotelFeatureDependencies from the app's feature APIs, covering
 * analytics, account sync, favorites, filters, location, profile, search, network and navigation.
 * With no modules, every requirement of the hotel feature must be met by a provision method of one
 * of these APIs or by a class Dagger can build itself. Adding a requirement to
 * HotelFeatureDependencies that none of them supplies fails at compile time as a missing binding.
 */
package com.calbelor.dependencies.impl

import com.calbelor.analytics.BaseAnalyticsApi
import com.calbelor.analytics.app.AppAnalyticsApi
import com.calbelor.analytics.search.SearchAnalyticsApi
import com.calbelor.api.di.NetworkApi
import com.calbelor.api.di.NetworkKeysApi
import com.calbelor.app.ApplicationApi
import com.calbelor.core.account.sync.api.CoreAccountDataSyncApi
import com.calbelor.core.developer.CoreDeveloperApi
import com.calbelor.core.email.CoreFeedbackEmailApi
import com.calbelor.core.favorites.CoreFavoritesApi
import com.calbelor.core.filters.CoreFiltersApi
import com.calbelor.core.location.CoreLocationApi
import com.calbelor.core.profile.CoreProfileApi
import com.calbelor.core.search.CoreSearchApi
import com.calbelor.dependencies.navigator.FeatureNavigatorApi
import com.calbelor.sdk.CalbelorSdkApi
import com.calbelor.utils.di.CoreUtilsApi
import com.calbelor.ui.screen.hotel.di.HotelFeatureDependencies

import dagger.Component

/**
 * Seventeen APIs, one for each Builder setter that HotelFragment calls; build() throws
 * IllegalStateException while any of them is unset.
 */
@Component(
    dependencies = [
        AppAnalyticsApi::class,
        ApplicationApi::class,
        BaseAnalyticsApi::class,
        CoreAccountDataSyncApi::class,
        CoreDeveloperApi::class,
        CoreFavoritesApi::class,
        CoreFeedbackEmailApi::class,
        CoreFiltersApi::class,
        CoreLocationApi::class,
        CoreProfileApi::class,
        CoreSearchApi::class,
        CoreUtilsApi::class,
        FeatureNavigatorApi::class,
        CalbelorSdkApi::class,
        NetworkApi::class,
        NetworkKeysApi::class,
        SearchAnalyticsApi::class
    ]
)
/**
 * The body is empty because Dagger generates each inherited method from the listed APIs.
 */
interface HotelFeatureDependenciesComponent : HotelFeatureDependencies
