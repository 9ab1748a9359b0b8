/*
 * Fills the two dependency fields of a CurrentLocationView. injectMembers takes one value from
 * each provider and hands it to a static setter that writes the view's field directly, so those
 * fields must be reachable from this package. The static setters can also be called on their own
 * with values the caller already has.
 */
package com.calbelor.ui.view;

import com.calbelor.location.LastKnownLocationProvider;
import com.ixdelia.permissions.MrButler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CurrentLocationView_MembersInjector implements MembersInjector<CurrentLocationView> {
  private Provider<MrButler> mrButlerProvider;

  private Provider<LastKnownLocationProvider> locationProvider;

  public CurrentLocationView_MembersInjector(Provider<MrButler> mrButlerProvider,
      Provider<LastKnownLocationProvider> locationProvider) {
    this.mrButlerProvider = mrButlerProvider;
    this.locationProvider = locationProvider;
  }

  public static MembersInjector<CurrentLocationView> create(Provider<MrButler> mrButlerProvider,
      Provider<LastKnownLocationProvider> locationProvider) {
    return new CurrentLocationView_MembersInjector(mrButlerProvider, locationProvider);
  }

  @Override
  public void injectMembers(CurrentLocationView instance) {
    // Each injectMembers call invokes get() on both providers. Whether repeated calls yield the
    // same objects depends on those providers.
    injectMrButler(instance, mrButlerProvider.get());
    injectLocationProvider(instance, locationProvider.get());
  }

  public static void injectMrButler(CurrentLocationView instance, MrButler mrButler) {
    instance.mrButler = mrButler;
  }

  public static void injectLocationProvider(CurrentLocationView instance, LastKnownLocationProvider locationProvider) {
    instance.locationProvider = locationProvider;
  }
}
