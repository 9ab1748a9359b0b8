/*
 * Creates a LastKnownLocationProvider from a location source, a MrButler instance and Rx
 * schedulers, fetching all three from their providers each time get() runs.
 */
package com.calbelor.core.location;

import com.ixdelia.core.location.LocationProvider;
import com.ixdelia.permissions.MrButler;
import com.ixdelia.utils.rx.RxSchedulers;

import javax.inject.Provider;

public final class LastKnownLocationProvider_Factory implements Provider {
  public final Provider<LocationProvider> locationProvider;

  public final Provider<MrButler> mrButlerProvider;

  public final Provider<RxSchedulers> rxSchedulersProvider;

  public LastKnownLocationProvider_Factory(
      Provider<LocationProvider> locationProvider,
      Provider<MrButler> mrButlerProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.locationProvider = locationProvider;
    this.mrButlerProvider = mrButlerProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  /**
   * Returns a new object on each call; DaggerCoreLocationComponent wraps this factory in
   * DoubleCheck so its callers share one.
   */
  @Override
  public LastKnownLocationProvider get() {
    return new LastKnownLocationProvider(
        locationProvider.get(),
        mrButlerProvider.get(),
        rxSchedulersProvider.get()
    );
  }
}
