/*
 * Creates a NearestLocationsProvider from build info, the CalbelorApi client, a
 * LastKnownLocationProvider and Rx schedulers, resolving each provider on every get() call.
 */
package com.calbelor.core.location;

import com.calbelor.api.CalbelorApi;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.rx.RxSchedulers;

import javax.inject.Provider;

public final class NearestLocationsProvider_Factory implements Provider {
  public final Provider<BuildInfo> buildInfoProvider;

  public final Provider<CalbelorApi> calbelorApiProvider;

  /**
   * Whether the built object shares its LastKnownLocationProvider with others depends on this
   * provider; in DaggerCoreLocationComponent it is the same DoubleCheck-wrapped provider the
   * component exposes, so both see one instance.
   */
  public final Provider<LastKnownLocationProvider> lastKnownLocationProvider;

  public final Provider<RxSchedulers> rxSchedulersProvider;

  public NearestLocationsProvider_Factory(
      Provider<BuildInfo> buildInfoProvider,
      Provider<CalbelorApi> calbelorApiProvider,
      Provider<LastKnownLocationProvider> lastKnownLocationProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.buildInfoProvider = buildInfoProvider;
    this.calbelorApiProvider = calbelorApiProvider;
    this.lastKnownLocationProvider = lastKnownLocationProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public NearestLocationsProvider get() {
    return new NearestLocationsProvider(
        buildInfoProvider.get(),
        calbelorApiProvider.get(),
        lastKnownLocationProvider.get(),
        rxSchedulersProvider.get()
    );
  }
}
