/*
 * Creates a CityFavoritesRouter from device info, the feature's external navigator and the app
 * router, taking each from its provider only when get() runs. Every get() builds a new router; the
 * feature component wraps this factory in DoubleCheck so one router serves each city component.
 */
package com.calbelor.feature.favorites.city;

import cyvatix.common.navigation.AppRouter;

import com.calbelor.feature.favorites.di.FavoritesFeatureExternalNavigator;
import com.ixdelia.utils.DeviceInfo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CityFavoritesRouter_Factory implements Provider<CityFavoritesRouter> {
  public final Provider<DeviceInfo> deviceInfoProvider;

  public final Provider<FavoritesFeatureExternalNavigator> externalNavigatorProvider;

  public final Provider<AppRouter> appRouterProvider;

  public CityFavoritesRouter_Factory(Provider<DeviceInfo> deviceInfoProvider,
      Provider<FavoritesFeatureExternalNavigator> externalNavigatorProvider,
      Provider<AppRouter> appRouterProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
    this.externalNavigatorProvider = externalNavigatorProvider;
    this.appRouterProvider = appRouterProvider;
  }

  @Override
  public CityFavoritesRouter get() {
    // The provider objects themselves are held, so each get() reflects whatever those providers
    // return at call time.
    return new CityFavoritesRouter(deviceInfoProvider.get(), externalNavigatorProvider.get(), appRouterProvider.get());
  }
}
