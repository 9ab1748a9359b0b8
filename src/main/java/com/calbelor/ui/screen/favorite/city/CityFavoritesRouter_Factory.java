/*
 * Supplies CityFavoritesRouter objects. On every get it asks three stored providers for device
 * info, the external navigator and the app router, and passes them to the router constructor.
 * create only forwards to the constructor.
 */
package com.calbelor.ui.screen.favorite.city;

import com.calbelor.ui.screen.favorite.navigator.FavoritesFeatureExternalNavigator;
import cyvatix.common.navigation.AppRouter;
import com.ixdelia.utils.DeviceInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CityFavoritesRouter_Factory implements Factory<CityFavoritesRouter> {
  public final Provider<DeviceInfo> deviceInfoProvider;

  public final Provider<FavoritesFeatureExternalNavigator> externalNavigatorProvider;

  public final Provider<AppRouter> appRouterProvider;

  /**
   * The providers are not null-checked here, so a null one surfaces as a NullPointerException on
   * the first get.
   */
  public CityFavoritesRouter_Factory(
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<FavoritesFeatureExternalNavigator> externalNavigatorProvider,
      Provider<AppRouter> appRouterProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
    this.externalNavigatorProvider = externalNavigatorProvider;
    this.appRouterProvider = appRouterProvider;
  }

  @Override
  public CityFavoritesRouter get() {
    // A new router is built per call, and its collaborators are shared only if their providers are
    // scoped.
    return new CityFavoritesRouter(
        deviceInfoProvider.get(), externalNavigatorProvider.get(), appRouterProvider.get());
  }

  public static CityFavoritesRouter_Factory create(
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<FavoritesFeatureExternalNavigator> externalNavigatorProvider,
      Provider<AppRouter> appRouterProvider) {
    return new CityFavoritesRouter_Factory(
        deviceInfoProvider, externalNavigatorProvider, appRouterProvider);
  }
}
