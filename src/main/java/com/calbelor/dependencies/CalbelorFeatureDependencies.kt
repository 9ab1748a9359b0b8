/*
 * Builds the dependency object each UI feature is given, by assembling a generated Dagger
 * component from the APIs of the app's shared components. Every function takes the same path: it
 * opens the component's builder and passes it each upstream API the component declares, fetched
 * through that component's get() accessor. It then adds any call-specific input, such as a
 * location, result emitter, config or search params, and builds. Nothing is cached here, so every
 * call returns a newly built component rather than reusing an earlier one.
 */
package com.calbelor.dependencies

import com.calbelor.analytics.app.di.AppAnalyticsComponent
import com.calbelor.analytics.di.BaseAnalyticsComponent
import com.calbelor.analytics.favorites.di.FavoritesAnalyticsComponent
import com.calbelor.analytics.filters.di.FiltersAnalyticsComponent
import com.calbelor.analytics.search.di.SearchAnalyticsComponent
import com.calbelor.api.di.NetworkComponent
import com.calbelor.app.di.ApplicationComponent
import com.calbelor.config.di.RemoteConfigComponent
import com.calbelor.core.account.sync.di.CoreAccountDataSyncComponent
import com.calbelor.core.auth.di.CoreAuthComponent
import com.calbelor.core.db.di.CoreDatabaseComponent
import com.calbelor.core.developer.di.CoreDeveloperComponent
import com.calbelor.core.email.di.CoreFeedbackEmailComponent
import com.calbelor.core.favorites.di.CoreFavoritesComponent
import com.calbelor.core.filters.di.CoreFiltersComponent
import com.calbelor.core.location.di.CoreLocationComponent
import com.calbelor.core.profile.di.CoreProfileComponent
import com.calbelor.core.rateus.config.RateUsConfig
import com.calbelor.core.rateus.di.CoreRateUsComponent
import com.calbelor.core.search.di.CoreSearchComponent
import com.calbelor.dependencies.impl.DaggerFavoritesFeatureDependenciesComponent
import com.calbelor.dependencies.impl.DaggerLocationPickerFeatureDependenciesComponent
import com.calbelor.dependencies.impl.DaggerProfileFeatureDependenciesComponent
import com.calbelor.dependencies.impl.DaggerRateUsFeatureDependenciesComponent
import com.calbelor.dependencies.impl.DaggerRootSearchFormFeatureDependenciesComponent
import com.calbelor.dependencies.impl.DaggerSearchFeatureDependenciesComponent
import com.calbelor.dependencies.impl.DaggerSearchFormFeatureDependenciesComponent
import com.calbelor.dependencies.impl.RateUsFeatureModule
import com.calbelor.dependencies.impl.SearchFormFeatureModule
import com.calbelor.dependencies.navigator.FeatureNavigatorComponent
import com.calbelor.feature.locationpicker.LocationPickerFeatureDependencies
import com.calbelor.feature.locationpicker.LocationPickerInitialData
import com.calbelor.feature.profile.di.ProfileFeatureDependencies
import com.calbelor.rateus.RateUsFeatureDependencies
import com.calbelor.sdk.di.CalbelorSdkComponent
import com.calbelor.sdk.model.SearchParams
import com.calbelor.feature.favorites.di.FavoritesFeatureDependencies
import com.calbelor.navigator.ScreenNavigatorComponent
import com.calbelor.ui.screen.search.SearchFeatureDependencies
import com.calbelor.ui.screen.searchform.nested.SearchFormFeatureDependencies
import com.calbelor.ui.screen.searchform.root.RootSearchFormFeatureDependencies
import com.calbelor.utils.di.CoreUtilsComponent
import com.ixdelia.maps.model.LatLng

import io.reactivex.SingleEmitter

/**
 * Passes 17 upstream APIs, and each one must match a dependency the search component declares;
 * adding one to the component means adding its setter here.
 */
fun searchFeatureDependencies(): SearchFeatureDependencies {
    // Setter order does not matter to the generated builder. However, build() throws
    // IllegalStateException if any declared component dependency was left unset, so dropping a
    // line here fails at runtime rather than at compile time.
    return DaggerSearchFeatureDependenciesComponent.builder()
        .appAnalyticsApi(AppAnalyticsComponent.get())
        .applicationApi(ApplicationComponent.get())
        .coreDeveloperApi(CoreDeveloperComponent.get())
        .coreFavoritesApi(CoreFavoritesComponent.get())
        .coreFiltersApi(CoreFiltersComponent.get())
        .coreLocationApi(CoreLocationComponent.get())
        .coreProfileApi(CoreProfileComponent.get())
        .coreRateUsApi(CoreRateUsComponent.get())
        .coreSearchApi(CoreSearchComponent.get())
        .coreUtilsApi(CoreUtilsComponent.get())
        .favoritesAnalyticsApi(FavoritesAnalyticsComponent.get())
        .featureNavigatorApi(FeatureNavigatorComponent.get())
        .filtersAnalyticsApi(FiltersAnalyticsComponent.get())
        .calbelorSdkApi(CalbelorSdkComponent.get())
        .networkApi(NetworkComponent.get())
        .remoteConfigApi(RemoteConfigComponent.get())
        .searchAnalyticsApi(SearchAnalyticsComponent.get())
        .build()
}

/**
 * The picked location goes back to the caller through the given emitter. The starting point is
 * wrapped in LocationPickerInitialData so the graph can inject it as a typed value.
 */
fun locationPickerFeatureDependencies(
    initialLocation: LatLng,
    emitter: SingleEmitter<LatLng>
): LocationPickerFeatureDependencies {
    // The two bind calls place the caller's values straight into the graph as instances; apart
    // from them, only the application API is needed.
    return DaggerLocationPickerFeatureDependenciesComponent.builder()
        .bindInitialData(LocationPickerInitialData(initialLocation))
        .bindResultEmitter(emitter)
        .applicationApi(ApplicationComponent.get())
        .build()
}

/**
 * Needs just three upstream APIs: app analytics, application and the SDK.
 */
fun rootSearchFormFeatureDependencies(): RootSearchFormFeatureDependencies {
    return DaggerRootSearchFormFeatureDependenciesComponent.builder()
        .appAnalyticsApi(AppAnalyticsComponent.get())
        .applicationApi(ApplicationComponent.get())
        .calbelorSdkApi(CalbelorSdkComponent.get())
        .build()
}

/**
 * Unlike the other builders here, the navigator comes from the ScreenNavigatorComponent.instance
 * property rather than a get() call. It is also the screen navigator API, not the feature
 * navigator API that search, profile and search form receive.
 */
fun favoritesFeatureDependencies(): FavoritesFeatureDependencies {
    return DaggerFavoritesFeatureDependenciesComponent.builder()
        .appAnalyticsApi(AppAnalyticsComponent.get())
        .applicationApi(ApplicationComponent.get())
        .coreFavoritesApi(CoreFavoritesComponent.get())
        .coreProfileApi(CoreProfileComponent.get())
        .coreUtilsApi(CoreUtilsComponent.get())
        .favoritesAnalyticsApi(FavoritesAnalyticsComponent.get())
        .screenNavigatorApi(ScreenNavigatorComponent.instance)
        .calbelorSdkApi(CalbelorSdkComponent.get())
        .build()
}

/**
 * Profile takes the widest set of APIs, including auth, remote config and feedback email; adding
 * one to the component means adding its setter here.
 */
fun profileFeatureDependencies(): ProfileFeatureDependencies {
    // Fourteen APIs are passed here. As with every builder in this file, leaving out a declared
    // dependency makes build() throw when called.
    return DaggerProfileFeatureDependenciesComponent.builder()
        .appAnalyticsApi(AppAnalyticsComponent.get())
        .applicationApi(ApplicationComponent.get())
        .baseAnalyticsApi(BaseAnalyticsComponent.get())
        .coreAccountDataSyncApi(CoreAccountDataSyncComponent.get())
        .coreAuthApi(CoreAuthComponent.get())
        .coreDeveloperApi(CoreDeveloperComponent.get())
        .coreFeedbackEmailApi(CoreFeedbackEmailComponent.get())
        .coreProfileApi(CoreProfileComponent.get())
        .coreRateUsApi(CoreRateUsComponent.get())
        .coreUtilsApi(CoreUtilsComponent.get())
        .featureNavigatorApi(FeatureNavigatorComponent.get())
        .calbelorSdkApi(CalbelorSdkComponent.get())
        .networkApi(NetworkComponent.get())
        .remoteConfigApi(RemoteConfigComponent.get())
        .build()
}

/**
 * The config is wrapped in a new RateUsFeatureModule on each call, so the graph provides whatever
 * that module derives from this particular config.
 */
fun rateUsFeatureDependencies(config: RateUsConfig): RateUsFeatureDependencies {
    return DaggerRateUsFeatureDependenciesComponent.builder()
        .applicationApi(ApplicationComponent.get())
        .baseAnalyticsApi(BaseAnalyticsComponent.get())
        .coreFeedbackEmailApi(CoreFeedbackEmailComponent.get())
        .coreRateUsApi(CoreRateUsComponent.get())
        .coreUtilsApi(CoreUtilsComponent.get())
        .rateUsFeatureModule(RateUsFeatureModule(config))
        .build()
}

/**
 * searchParams may be null and is forwarded unchanged into SearchFormFeatureModule; what a missing
 * value means is decided there, not here.
 */
fun searchFormFeatureDependencies(
    searchParams: SearchParams?,
): SearchFormFeatureDependencies {
    // Of the builders in this file, only this one takes the database API, alongside the usual
    // application, analytics, profile, location, navigator, SDK and network APIs.
    return DaggerSearchFormFeatureDependenciesComponent
        .builder()
        .appAnalyticsApi(AppAnalyticsComponent.get())
        .applicationApi(ApplicationComponent.get())
        .coreDatabaseApi(CoreDatabaseComponent.get())
        .coreLocationApi(CoreLocationComponent.get())
        .coreProfileApi(CoreProfileComponent.get())
        .coreUtilsApi(CoreUtilsComponent.get())
        .featureNavigatorApi(FeatureNavigatorComponent.get())
        .calbelorSdkApi(CalbelorSdkComponent.get())
        .networkApi(NetworkComponent.get())
        .searchFormFeatureModule(SearchFormFeatureModule(searchParams))
        .build()
}
