/*
 * Declares the app-wide services the hotel screen's Dagger graph needs, as plain getters with no
 * shared state and no required call order. These cover analytics, routing and navigation, API and
 * search access, favorites and filters, location, formatting, preferences, flags and A/B tests,
 * resources and Rx schedulers. Every return type is non-null in Kotlin, so an implementation must
 * supply a value for each.
 */
package com.calbelor.ui.screen.hotel.di

import android.app.Application
import com.calbelor.analytics.app.AppAnalytics
import com.calbelor.analytics.app.AppAnalyticsData
import com.calbelor.analytics.search.SearchAnalytics
import com.calbelor.analytics.search.SearchAnalyticsData
import com.calbelor.api.CalbelorApi
import com.calbelor.core.auth.processor.AuthProcessor
import com.calbelor.core.developer.preferences.DeveloperPreferences
import com.calbelor.core.email.composer.FeedbackEmailComposer
import com.calbelor.core.favorites.repo.FavoritesRepository
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.location.LastKnownLocationProvider
import com.calbelor.core.location.NearestLocationsProvider
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.core.remoteconfig.HlRemoteConfigRepository
import com.calbelor.core.search.priceformatter.CurrencySignFormatter
import com.calbelor.core.search.priceformatter.PriceFormatter
import com.calbelor.core.search.progress.SearchProgressBarInteractor
import com.calbelor.sdk.SearchRepository
import com.calbelor.ui.screen.hotel.di.dependencies.HotelFeatureExternalNavigator
import com.calbelor.utils.DistanceFormatter
import com.ixdelia.core.featureflags.FeatureFlagsRepository
import com.ixdelia.core.location.LocationProvider
import com.ixdelia.core.shortener.UrlShortener
import com.ixdelia.permissions.MrButler
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.DeviceInfo
import com.ixdelia.utils.resources.ColorProvider
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.resources.ValueProvider
import com.ixdelia.utils.rx.RxSchedulers
import cyvatix.common.navigation.AppRouter
import cyvatix.common.statistics.api.StatisticsTracker
import ru.cyvatix.abtests.AbTestRepository

/**
 * What the hotel screen takes from the rest of the app. DaggerHotelComponent reads each of these
 * through its own adapter provider.
 */
interface HotelFeatureDependencies {

    /**
     * The analytics sender and its data holder are supplied as two separate entries.
     */
    fun appAnalytics(): AppAnalytics

    fun appAnalyticsData(): AppAnalyticsData

    fun appRouter(): AppRouter

    fun application(): Application

    fun authProcessor(): AuthProcessor

    fun buildInfo(): BuildInfo

    fun calbelorApi(): CalbelorApi

    fun colorProvider(): ColorProvider

    /**
     * Currency signs and full prices come from two separate formatters.
     */
    fun currencySignFormatter(): CurrencySignFormatter

    fun developerPreferences(): DeveloperPreferences

    fun deviceInfo(): DeviceInfo

    fun distanceFormatter(): DistanceFormatter

    /**
     * This is the hotel feature's own navigator type, declared in this feature's di package, apart
     * from the shared AppRouter.
     */
    fun externalNavigator(): HotelFeatureExternalNavigator

    fun favoritesRepository(): FavoritesRepository

    fun featureFlagsRepository(): FeatureFlagsRepository

    fun feedbackEmailComposer(): FeedbackEmailComposer

    fun filtersRepository(): FiltersRepository

    /**
     * The method name and the returned AbTestRepository type differ, and the type is what a
     * consumer injects.
     */
    fun flagrAbTestRepository(): AbTestRepository

    /**
     * Two location sources are offered: this last-known one and the LocationProvider below, from
     * different packages.
     */
    fun lastKnownLocationProvider(): LastKnownLocationProvider

    fun locationProvider(): LocationProvider

    fun mrButler(): MrButler

    fun nearestLocationsProvider(): NearestLocationsProvider

    fun priceFormatter(): PriceFormatter

    fun profilePreferences(): ProfilePreferences

    fun remoteConfigRepository(): HlRemoteConfigRepository

    fun rxSchedulers(): RxSchedulers

    fun searchAnalytics(): SearchAnalytics

    fun searchAnalyticsData(): SearchAnalyticsData

    fun searchProgressBarInteractor(): SearchProgressBarInteractor

    fun searchRepository(): SearchRepository

    fun statisticsTracker(): StatisticsTracker

    fun stringProvider(): StringProvider

    /**
     * This is the only entry typed as a bare String, so in the graph it is bound by the String
     * type alone, and a second unqualified String binding would clash with it.
     */
    fun token(): String

    fun urlShortener(): UrlShortener

    /**
     * Together with ColorProvider and StringProvider, this gives access to resource values.
     */
    fun valueProvider(): ValueProvider
}
