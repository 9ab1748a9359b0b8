/*
 * Builds ResultsMapRouter instances from sixteen providers. They cover analytics, the app and
 * search routers, build and device info, the favorites, filters and search repositories, a POI
 * zone selector interactor, profile preferences, search parameters, Rx schedulers and string
 * resources. Construction only stores the providers; each get resolves all sixteen, left to right,
 * and passes them to a new router. Two providers share the type SearchRouter, which is the one
 * place where argument order is not checked by type.
 */
package com.calbelor.ui.screen.search.map;

import cyvatix.common.navigation.AppRouter;

import com.calbelor.analytics.app.AppAnalyticsData;
import com.calbelor.analytics.favorites.FavoritesAnalytics;
import com.calbelor.analytics.search.SearchAnalyticsInteractor;
import com.calbelor.core.favorites.repo.FavoritesRepository;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.sdk.model.SearchParams;
import com.calbelor.ui.screen.map.poizone.selector.PoiZoneSelectorInteractor;
import com.calbelor.ui.screen.search.SearchRouter;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.DeviceInfo;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import javax.inject.Provider;

public final class ResultsMapRouter_Factory implements Provider {
  public final Provider<AppAnalyticsData> appAnalyticsDataProvider;

  public final Provider<AppRouter> appRouterProvider;

  public final Provider<BuildInfo> buildInfoProvider;

  public final Provider<DeviceInfo> deviceInfoProvider;

  public final Provider<FavoritesAnalytics> favoritesAnalyticsProvider;

  public final Provider<FavoritesRepository> favoritesRepositoryProvider;

  public final Provider<FiltersRepository> filtersRepositoryProvider;

  public final Provider<PoiZoneSelectorInteractor> poiZoneSelectorInteractorProvider;

  public final Provider<ProfilePreferences> profilePreferencesProvider;

  /**
   * routerProvider and searchRouterProvider are both Providers of SearchRouter but are stored and
   * forwarded separately. routerProvider fills the tenth constructor argument, and
   * searchRouterProvider fills the fifteenth.
   */
  public final Provider<SearchRouter> routerProvider;

  public final Provider<RxSchedulers> rxSchedulersProvider;

  public final Provider<SearchAnalyticsInteractor> searchAnalyticsInteractorProvider;

  public final Provider<SearchParams> searchParamsProvider;

  public final Provider<SearchRepository> searchRepositoryProvider;

  public final Provider<SearchRouter> searchRouterProvider;

  /**
   * Named stringsProvider here, it holds a Provider of StringProvider and is passed as the last
   * argument.
   */
  public final Provider<StringProvider> stringsProvider;

  /**
   * Parameters run in alphabetical order of their names. Exchanging the two SearchRouter
   * providers, the tenth and fifteenth arguments, would still compile and would silently swap
   * which router the map router sees in each slot.
   */
  public ResultsMapRouter_Factory(Provider<AppAnalyticsData> appAnalyticsDataProvider,
      Provider<AppRouter> appRouterProvider, Provider<BuildInfo> buildInfoProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<FavoritesAnalytics> favoritesAnalyticsProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<FiltersRepository> filtersRepositoryProvider,
      Provider<PoiZoneSelectorInteractor> poiZoneSelectorInteractorProvider,
      Provider<ProfilePreferences> profilePreferencesProvider,
      Provider<SearchRouter> routerProvider, Provider<RxSchedulers> rxSchedulersProvider,
      Provider<SearchAnalyticsInteractor> searchAnalyticsInteractorProvider,
      Provider<SearchParams> searchParamsProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<SearchRouter> searchRouterProvider, Provider<StringProvider> stringsProvider) {
    this.appAnalyticsDataProvider = appAnalyticsDataProvider;
    this.appRouterProvider = appRouterProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.favoritesAnalyticsProvider = favoritesAnalyticsProvider;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.filtersRepositoryProvider = filtersRepositoryProvider;
    this.poiZoneSelectorInteractorProvider = poiZoneSelectorInteractorProvider;
    this.profilePreferencesProvider = profilePreferencesProvider;
    this.routerProvider = routerProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.searchAnalyticsInteractorProvider = searchAnalyticsInteractorProvider;
    this.searchParamsProvider = searchParamsProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.searchRouterProvider = searchRouterProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public Object get() {
    // Sixteen provider calls happen on every get, in constructor order, and both SearchRouter
    // providers are queried separately. An exception from any provider stops the calls that follow
    // it, and no router is returned.
    return new ResultsMapRouter(appAnalyticsDataProvider.get(), appRouterProvider.get(), buildInfoProvider.get(), deviceInfoProvider.get(), favoritesAnalyticsProvider.get(), favoritesRepositoryProvider.get(), filtersRepositoryProvider.get(), poiZoneSelectorInteractorProvider.get(), profilePreferencesProvider.get(), routerProvider.get(), rxSchedulersProvider.get(), searchAnalyticsInteractorProvider.get(), searchParamsProvider.get(), searchRepositoryProvider.get(), searchRouterProvider.get(), stringsProvider.get());
  }
}
