/*
 * Builds a new UserLocationInteractor on each get() call, pulling a fresh MrButler and
 * LocationProvider from the two stored providers at that moment, so any sharing comes only from
 * how those providers are scoped.
 */
package com.calbelor.ui.screen.map;

import com.ixdelia.core.location.LocationProvider;
import com.ixdelia.permissions.MrButler;

import javax.inject.Provider;

public final class UserLocationInteractor_Factory implements Provider<UserLocationInteractor> {
  public final Provider<MrButler> mrButlerProvider;

  public final Provider<LocationProvider> locationProvider;

  public UserLocationInteractor_Factory(Provider<MrButler> mrButlerProvider,
      Provider<LocationProvider> locationProvider) {
    this.mrButlerProvider = mrButlerProvider;
    this.locationProvider = locationProvider;
  }

  /**
   * Only wraps the two providers without calling them, so nothing is resolved until get() runs.
   */
  public static UserLocationInteractor_Factory create(Provider<MrButler> mrButlerProvider, Provider<LocationProvider> locationProvider) {
    return new UserLocationInteractor_Factory(mrButlerProvider, locationProvider);
  }

  @Override
  public UserLocationInteractor get() {
    return new UserLocationInteractor(mrButlerProvider.get(), locationProvider.get());
  }
}
