/*
 * Builds a LastKnownLocationProvider by calling its constructor directly with a LocationProvider,
 * a MrButler and RxSchedulers. Each of these is resolved from its provider when get() is called.
 * No module method sits in between, so there is no null check: a constructor cannot return null.
 */
package com.calbelor.location;

import com.ixdelia.utils.rx.RxSchedulers;
import com.ixdelia.permissions.MrButler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LastKnownLocationProvider_Factory implements Factory<LastKnownLocationProvider> {
  private final Provider<LocationProvider> locationProvider;

  private final Provider<MrButler> mrButlerProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  public LastKnownLocationProvider_Factory(Provider<LocationProvider> locationProvider,
      Provider<MrButler> mrButlerProvider, Provider<RxSchedulers> rxSchedulersProvider) {
    this.locationProvider = locationProvider;
    this.mrButlerProvider = mrButlerProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public LastKnownLocationProvider get() {
    return provideInstance(locationProvider, mrButlerProvider, rxSchedulersProvider);
  }

  public static LastKnownLocationProvider provideInstance(Provider<LocationProvider> locationProvider,
      Provider<MrButler> mrButlerProvider, Provider<RxSchedulers> rxSchedulersProvider) {
    // Arguments resolve left to right, so the location provider is obtained before MrButler and
    // the schedulers. Every call creates a new LastKnownLocationProvider.
    return new LastKnownLocationProvider(locationProvider.get(), mrButlerProvider.get(), rxSchedulersProvider.get());
  }

  public static LastKnownLocationProvider_Factory create(
      Provider<LocationProvider> locationProvider, Provider<MrButler> mrButlerProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new LastKnownLocationProvider_Factory(locationProvider, mrButlerProvider, rxSchedulersProvider);
  }
}
