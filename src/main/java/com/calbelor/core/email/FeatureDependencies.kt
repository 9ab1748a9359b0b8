/*
 * Builds the Dagger components that supply three screen features with their dependencies: the
 * plain search screen, the root search form and the nested search form. Each function passes each
 * upstream module's shared `instance` into a generated builder and returns the built component as
 * that feature's dependencies interface. Every call creates a new component, while the upstream
 * instances it is given are the same shared ones. The nested search form is the only variant that
 * takes a runtime value, its SearchParams. The other two depend only on the shared instances.
 */
package com.calbelor.core.email

import com.calbelor.analytics.app.di.AppAnalyticsComponent
import com.calbelor.analytics.di.BaseAnalyticsComponent
import com.calbelor.analytics.favorites.di.FavoritesAnalyticsComponent
import com.calbelor.analytics.filters.di.FiltersAnalyticsComponent
import com.calbelor.analytics.search.di.SearchAnalyticsComponent
import com.calbelor.api.di.NetworkComponent
import com.calbelor.app.di.ApplicationComponent
import com.calbelor.core.db.di.CoreDatabaseComponent
import com.calbelor.core.developer.di.CoreDeveloperComponent
import com.calbelor.core.favorites.di.CoreFavoritesComponent
import com.calbelor.core.filters.di.CoreFiltersComponent
import com.calbelor.core.location.di.CoreLocationComponent
import com.calbelor.core.profile.di.CoreProfileComponent
import com.calbelor.core.rateus.di.CoreRateUsComponent
import com.calbelor.core.search.di.CoreSearchComponent
import com.calbelor.dependencies.impl.DaggerRootSearchFormFeatureDependenciesComponent
import com.calbelor.dependencies.impl.DaggerSearchFeatureDependenciesComponent
import com.calbelor.dependencies.impl.DaggerSearchFormFeatureDependenciesComponent
import com.calbelor.dependencies.impl.SearchFormFeatureModule
import com.calbelor.dependencies.navigator.FeatureNavigatorComponent
import com.calbelor.sdk.di.CalbelorSdkComponent
import com.calbelor.sdk.model.SearchParams
import com.calbelor.ui.screen.search.SearchFeatureDependencies
import com.calbelor.ui.screen.searchform.nested.SearchFormFeatureDependencies
import com.calbelor.ui.screen.searchform.root.RootSearchFormFeatureDependencies
import com.calbelor.utils.di.CoreUtilsComponent

/**
 * Each call builds a new component from the shared per-module component instances.
 */
fun searchFeatureDependencies(): SearchFeatureDependencies =
    DaggerSearchFeatureDependenciesComponent.builder()
        .appAnalyticsApi(AppAnalyticsComponent.instance)
        .applicationApi(ApplicationComponent.instance)
        .coreDeveloperApi(CoreDeveloperComponent.instance)
        .coreFavoritesApi(CoreFavoritesComponent.instance)
        .coreFiltersApi(CoreFiltersComponent.instance)
        .coreLocationApi(CoreLocationComponent.instance)
        .coreProfileApi(CoreProfileComponent.instance)
        .coreRateUsApi(CoreRateUsComponent.instance)
        .coreSearchApi(CoreSearchComponent.instance)
        .coreUtilsApi(CoreUtilsComponent.instance)
        .favoritesAnalyticsApi(FavoritesAnalyticsComponent.instance)
        .featureNavigatorApi(FeatureNavigatorComponent.instance)
        .filtersAnalyticsApi(FiltersAnalyticsComponent.instance)
        .calbelorSdkApi(CalbelorSdkComponent.instance)
        .networkApi(NetworkComponent.instance)
        .searchAnalyticsApi(SearchAnalyticsComponent.instance)
        .build()

/**
 * Needs only four upstream APIs. Base analytics is wired in here and in neither of the other two
 * functions. No parameters are bound, so separate calls differ only in being distinct component
 * objects. When a component dependency is added to or removed from the generated component, the
 * matching builder setter must change here too. If a required setter is left out, Dagger's
 * generated build() throws IllegalStateException at runtime rather than failing the compile.
 */
fun rootSearchFormFeatureDependencies(): RootSearchFormFeatureDependencies =
    DaggerRootSearchFormFeatureDependenciesComponent.builder()
        .appAnalyticsApi(AppAnalyticsComponent.instance)
        .applicationApi(ApplicationComponent.instance)
        .baseAnalyticsApi(BaseAnalyticsComponent.instance)
        .calbelorSdkApi(CalbelorSdkComponent.instance)
        .build()

/**
 * The params reach the graph only through SearchFormFeatureModule, so each call yields a component
 * bound to those params.
 */
fun searchFormFeatureDependencies(params: SearchParams): SearchFormFeatureDependencies =
    DaggerSearchFormFeatureDependenciesComponent.builder()
        .appAnalyticsApi(AppAnalyticsComponent.instance)
        .applicationApi(ApplicationComponent.instance)
        .coreDatabaseApi(CoreDatabaseComponent.instance)
        .coreLocationApi(CoreLocationComponent.instance)
        .coreProfileApi(CoreProfileComponent.instance)
        .coreUtilsApi(CoreUtilsComponent.instance)
        .featureNavigatorApi(FeatureNavigatorComponent.instance)
        .calbelorSdkApi(CalbelorSdkComponent.instance)
        .networkApi(NetworkComponent.instance)
        .searchFormFeatureModule(SearchFormFeatureModule(params))
        .build()
