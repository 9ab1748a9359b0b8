/*
 * Builds a NearestLocationsProvider by calling its constructor with a LastKnownLocationProvider,
 * the CalbelorApi, AppPreferences and RxSchedulers, all resolved when get() is called. get()
 * delegates to the static provideInstance, so the same construction can run from a factory made by
 * create() or directly from providers. No module method is involved, so the result needs no null
 * check.
 */
package com.calbelor.location;

import com.calbelor.api.CalbelorApi;
import com.calbelor.preferences.AppPreferences;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NearestLocationsProvider_Factory implements Factory<NearestLocationsProvider> {
  /**
   * This can be backed by LastKnownLocationProvider_Factory, in which case resolving it also
   * resolves a LocationProvider, a MrButler and schedulers.
   */
  private final Provider<LastKnownLocationProvider> lastKnownLocationProvider;

  private final Provider<CalbelorApi> apiProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  public NearestLocationsProvider_Factory(
      Provider<LastKnownLocationProvider> lastKnownLocationProvider,
      Provider<CalbelorApi> apiProvider, Provider<AppPreferences> appPreferencesProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.lastKnownLocationProvider = lastKnownLocationProvider;
    this.apiProvider = apiProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public NearestLocationsProvider get() {
    return provideInstance(lastKnownLocationProvider, apiProvider, appPreferencesProvider, rxSchedulersProvider);
  }

  public static NearestLocationsProvider provideInstance(
      Provider<LastKnownLocationProvider> lastKnownLocationProvider,
      Provider<CalbelorApi> apiProvider, Provider<AppPreferences> appPreferencesProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    // Each call makes a new NearestLocationsProvider. Any sharing of one instance must come from
    // how the providers are wrapped, not from this factory.
    return new NearestLocationsProvider(lastKnownLocationProvider.get(), apiProvider.get(), appPreferencesProvider.get(), rxSchedulersProvider.get());
  }

  public static NearestLocationsProvider_Factory create(
      Provider<LastKnownLocationProvider> lastKnownLocationProvider,
      Provider<CalbelorApi> apiProvider, Provider<AppPreferences> appPreferencesProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new NearestLocationsProvider_Factory(lastKnownLocationProvider, apiProvider, appPreferencesProvider, rxSchedulersProvider);
  }
}
