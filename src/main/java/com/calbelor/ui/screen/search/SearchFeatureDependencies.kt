/*
 * Declares, as no-argument getters, every object the search feature takes from outside itself:
 * data repositories, analytics interactors, stored preferences, routing and navigation, Rx
 * schedulers, device, build and location information, resource providers and price formatting. No
 * member has a default body, so an implementer must supply all twenty-six.
 */
package com.calbelor.ui.screen.search

import com.calbelor.analytics.app.AppAnalyticsData
import com.calbelor.analytics.favorites.FavoritesAnalytics
import com.calbelor.analytics.filters.FiltersAnalyticsInteractor
import com.calbelor.analytics.search.SearchAnalyticsInteractor
import com.calbelor.api.CalbelorApi
import com.calbelor.app.preferences.AppPreferences
import com.calbelor.core.developer.preferences.DeveloperPreferences
import com.calbelor.core.favorites.repo.FavoritesRepository
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.core.rateus.tracker.RateUsConditionsTracker
import com.calbelor.core.remoteconfig.HlRemoteConfigRepository
import com.calbelor.core.search.priceformatter.CurrencySignFormatter
import com.calbelor.core.search.priceformatter.PriceFormatter
import com.calbelor.core.search.progress.SearchProgressBarInteractor
import com.calbelor.sdk.SearchPreferences
import com.calbelor.sdk.SearchRepository
import com.calbelor.ui.screen.search.navigator.SearchFeatureExternalNavigator
import cyvatix.common.navigation.AppRouter
import com.ixdelia.core.location.LocationProvider
import com.ixdelia.permissions.MrButler
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.DeviceInfo
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.resources.ValueProvider
import com.ixdelia.utils.rx.RxSchedulers

/**
 * No method declares a scope or caching, so the implementing class decides whether repeated calls
 * return one shared instance or a new one.
 */
interface SearchFeatureDependencies {
    fun filtersRepository(): FiltersRepository
    fun filtersAnalyticsInteractor(): FiltersAnalyticsInteractor
    fun calbelorApi(): CalbelorApi
    fun searchRepository(): SearchRepository
    fun developerPreferences(): DeveloperPreferences
    fun rxSchedulers(): RxSchedulers
    fun deviceInfo(): DeviceInfo
    fun rateUsConditionsTracker(): RateUsConditionsTracker
    fun appRouter(): AppRouter
    /**
     * A search-specific SearchFeatureExternalNavigator is required alongside the AppRouter above,
     * so an implementer must bind both navigation types.
     */
    fun externalNavigator(): SearchFeatureExternalNavigator
    fun searchPreferences(): SearchPreferences
    fun profilePreferences(): ProfilePreferences
    fun appAnalyticsData(): AppAnalyticsData
    fun appPreferences(): AppPreferences
    fun searchProgressBarInteractor(): SearchProgressBarInteractor
    fun remoteConfigRepository(): HlRemoteConfigRepository
    fun valueProvider(): ValueProvider
    fun locationProvider(): LocationProvider
    fun mrButler(): MrButler
    fun searchAnalyticsInteractor(): SearchAnalyticsInteractor
    fun favoriteAnalytics(): FavoritesAnalytics
    fun favoritesRepository(): FavoritesRepository
    fun buildInfo(): BuildInfo
    fun stringProvider(): StringProvider
    /**
     * Currency signs and prices are formatted by two separate providers, and an implementer must
     * bind each one.
     */
    fun currencySignFormatter(): CurrencySignFormatter
    fun priceFormatter(): PriceFormatter
}
