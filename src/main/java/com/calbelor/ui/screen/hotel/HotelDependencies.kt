/*
 * Lists every object the hotel screen graph may take from outside. HotelComponent declares this
 * interface as its dependency, so Dagger can inject each type returned here.
 * HotelDependenciesComponent supplies the implementation from the app's API interfaces. Adding a
 * getter lets hotel classes inject that type, and removing one breaks every injection point that
 * still needs it.
 */
package com.calbelor.ui.screen.hotel

import android.app.Application
import com.calbelor.analytics.app.AppAnalytics
import com.calbelor.analytics.app.AppAnalyticsData
import com.calbelor.analytics.network.AmplitudeTracker
import com.calbelor.analytics.network.AppsflyerTracker
import com.calbelor.analytics.network.FacebookTracker
import com.calbelor.analytics.network.FirebaseTracker
import com.calbelor.analytics.network.FlurryTracker
import com.calbelor.analytics.prefererences.AnalyticsPreferences
import com.calbelor.analytics.search.SearchAnalytics
import com.calbelor.analytics.search.SearchAnalyticsData
import com.calbelor.api.CalbelorApi
import com.calbelor.api.UrlShortener
import com.calbelor.config.RemoteConfigRepository
import com.calbelor.core.db.FavoritesRepository
import com.calbelor.core.db.GatesAdditionalInfoRepository
import com.calbelor.core.developer.preferences.DeveloperPreferences
import com.calbelor.core.email.composer.FeedbackEmailComposer
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.location.LastKnownLocationProvider
import com.calbelor.core.location.NearestLocationsProvider
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.core.search.priceformatter.CurrencySignFormatter
import com.calbelor.core.search.priceformatter.PriceFormatter
import com.calbelor.core.search.progress.SearchProgressBarInteractor
import com.calbelor.sdk.SearchRepository
import com.calbelor.ui.screen.hotel.navigator.HotelFeatureExternalNavigator
import com.calbelor.utils.DistanceFormatter
import cyvatix.common.navigation.AppRouter
import com.ixdelia.core.location.LocationProvider
import com.ixdelia.permissions.MrButler
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.DeviceInfo
import com.ixdelia.utils.resources.ColorProvider
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.resources.ValueProvider
import com.ixdelia.utils.rx.RxSchedulers

/**
 * Dagger matches these getters by return type, not by method name, and calls them on whatever
 * instance was passed to HotelComponent.Builder.hotelDependencies. A new getter needs a type that
 * one of HotelDependenciesComponent's listed APIs exposes, or that component stops compiling.
 */
interface HotelDependencies {

    fun application(): Application
    fun rxSchedulers(): RxSchedulers
    /**
     * This is separate from HotelExternalRouter, which is not taken from here but bound straight
     * into HotelComponent through its builder.
     */
    fun externalNavigator(): HotelFeatureExternalNavigator
    fun lastKnownLocationProvider(): LastKnownLocationProvider
    fun nearestLocationsProvider(): NearestLocationsProvider
    fun feedbackEmailComposer(): FeedbackEmailComposer
    fun stringProvider(): StringProvider
    fun colorProvider(): ColorProvider
    fun valueProvider(): ValueProvider
    fun appRouter(): AppRouter
    fun remoteConfigRepository(): RemoteConfigRepository
    fun profilePreferences(): ProfilePreferences
    fun analyticsPreferences(): AnalyticsPreferences
    fun developerPreferences(): DeveloperPreferences
    fun priceFormatter(): PriceFormatter
    fun currencySignFormatter(): CurrencySignFormatter
    fun gatesAdditionalInfoRepository(): GatesAdditionalInfoRepository
    fun favoritesRepository(): FavoritesRepository
    fun filtersRepository(): FiltersRepository
    fun searchRepository(): SearchRepository
    fun calbelorApi(): CalbelorApi
    fun urlShortener(): UrlShortener
    fun distanceFormatter(): DistanceFormatter
    fun mrButler(): MrButler
    fun buildInfo(): BuildInfo
    fun deviceInfo(): DeviceInfo
    fun locationProvider(): LocationProvider
    fun searchProgressBarInteractor(): SearchProgressBarInteractor

    /**
     * The analytics getters below follow the same rule as the rest: each return type must be
     * exposed by one of the APIs HotelDependenciesComponent depends on.
     */
    fun appAnalytics(): AppAnalytics
    fun appsflyerTracker(): AppsflyerTracker
    fun firebaseTracker(): FirebaseTracker
    fun facebookTracker(): FacebookTracker
    fun flurryTracker(): FlurryTracker
    fun amplitudeTracker(): AmplitudeTracker
    fun appAnalyticsData(): AppAnalyticsData
    fun searchAnalytics(): SearchAnalytics
    fun searchAnalyticsData(): SearchAnalyticsData
}
