/*
 * Builds ResultsMapLocationProvider instances from three injected providers: MrButler,
 * LocationProvider and RxSchedulers. get() delegates to provideInstance, which fetches one value
 * from each provider and passes them to the constructor. Nothing is cached here, so each get()
 * yields a fresh ResultsMapLocationProvider.
 */
package com.calbelor.ui.screen.search.map;

import com.calbelor.location.LocationProvider;
import com.ixdelia.utils.rx.RxSchedulers;
import com.ixdelia.permissions.MrButler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResultsMapLocationProvider_Factory implements Factory<ResultsMapLocationProvider> {
  private final Provider<MrButler> mrButlerProvider;

  private final Provider<LocationProvider> locationProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  public ResultsMapLocationProvider_Factory(Provider<MrButler> mrButlerProvider,
      Provider<LocationProvider> locationProvider, Provider<RxSchedulers> rxSchedulersProvider) {
    this.mrButlerProvider = mrButlerProvider;
    this.locationProvider = locationProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public ResultsMapLocationProvider get() {
    return provideInstance(mrButlerProvider, locationProvider, rxSchedulersProvider);
  }

  public static ResultsMapLocationProvider provideInstance(Provider<MrButler> mrButlerProvider,
      Provider<LocationProvider> locationProvider, Provider<RxSchedulers> rxSchedulersProvider) {
    // Providers are read in argument order, so if the MrButler provider throws, the location and
    // scheduler providers are never asked.
    return new ResultsMapLocationProvider(mrButlerProvider.get(), locationProvider.get(), rxSchedulersProvider.get());
  }

  public static ResultsMapLocationProvider_Factory create(Provider<MrButler> mrButlerProvider,
      Provider<LocationProvider> locationProvider, Provider<RxSchedulers> rxSchedulersProvider) {
    return new ResultsMapLocationProvider_Factory(mrButlerProvider, locationProvider, rxSchedulersProvider);
  }
}
