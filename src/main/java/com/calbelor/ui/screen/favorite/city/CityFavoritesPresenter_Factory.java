/*
 * Builds CityFavoritesPresenter objects for Dagger from one Provider per constructor dependency.
 * The nine providers are stored once, when the factory is constructed. Each get call asks every
 * provider for a value and passes the values to the presenter constructor in its parameter order.
 * Nothing is cached here, so whether two presenters share a repository, router or schedulers
 * depends only on how the supplied providers are scoped. The static create method does nothing
 * beyond calling the constructor.
 */
package com.calbelor.ui.screen.favorite.city;

import com.calbelor.analytics.app.AppAnalyticsData;
import com.calbelor.analytics.favorites.FavoritesAnalytics;
import com.calbelor.api.model.City;
import com.calbelor.core.db.FavoritesRepository;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.sdk.SearchRepository;
import com.ixdelia.utils.DeviceInfo;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CityFavoritesPresenter_Factory implements Factory<CityFavoritesPresenter> {
  /**
   * The fields are public final and assigned once without null checks, so a null provider only
   * fails, with a NullPointerException, when get first calls it.
   */
  public final Provider<City> cityProvider;

  public final Provider<CityFavoritesRouter> favoritesRouterProvider;

  public final Provider<ProfilePreferences> profilePreferencesProvider;

  public final Provider<FavoritesRepository> favoritesRepositoryProvider;

  public final Provider<SearchRepository> searchRepositoryProvider;

  public final Provider<RxSchedulers> rxSchedulersProvider;

  public final Provider<DeviceInfo> deviceInfoProvider;

  public final Provider<AppAnalyticsData> appAnalyticsDataProvider;

  public final Provider<FavoritesAnalytics> favoritesAnalyticsProvider;

  public CityFavoritesPresenter_Factory(
      Provider<City> cityProvider,
      Provider<CityFavoritesRouter> favoritesRouterProvider,
      Provider<ProfilePreferences> profilePreferencesProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<AppAnalyticsData> appAnalyticsDataProvider,
      Provider<FavoritesAnalytics> favoritesAnalyticsProvider) {
    this.cityProvider = cityProvider;
    this.favoritesRouterProvider = favoritesRouterProvider;
    this.profilePreferencesProvider = profilePreferencesProvider;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.appAnalyticsDataProvider = appAnalyticsDataProvider;
    this.favoritesAnalyticsProvider = favoritesAnalyticsProvider;
  }

  @Override
  public CityFavoritesPresenter get() {
    // Each call builds a new presenter and invokes all nine providers. Unscoped providers
    // therefore yield fresh dependencies per presenter, while scoped ones hand back shared
    // instances. The argument order must match the CityFavoritesPresenter constructor.
    return new CityFavoritesPresenter(
        cityProvider.get(),
        favoritesRouterProvider.get(),
        profilePreferencesProvider.get(),
        favoritesRepositoryProvider.get(),
        searchRepositoryProvider.get(),
        rxSchedulersProvider.get(),
        deviceInfoProvider.get(),
        appAnalyticsDataProvider.get(),
        favoritesAnalyticsProvider.get());
  }

  /**
   * Takes the same nine providers in the same order as the constructor and adds no validation or
   * caching of its own.
   */
  public static CityFavoritesPresenter_Factory create(
      Provider<City> cityProvider,
      Provider<CityFavoritesRouter> favoritesRouterProvider,
      Provider<ProfilePreferences> profilePreferencesProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<AppAnalyticsData> appAnalyticsDataProvider,
      Provider<FavoritesAnalytics> favoritesAnalyticsProvider) {
    return new CityFavoritesPresenter_Factory(
        cityProvider,
        favoritesRouterProvider,
        profilePreferencesProvider,
        favoritesRepositoryProvider,
        searchRepositoryProvider,
        rxSchedulersProvider,
        deviceInfoProvider,
        appAnalyticsDataProvider,
        favoritesAnalyticsProvider);
  }
}
