/*
 * Supplies a LocationProvider to Dagger by pairing a CoreLocationModule with a Provider of the
 * Application. Each get() call resolves the Application and hands it to the module's
 * provideLocationProvider.
 */
package com.calbelor.core.location.di;

import android.app.Application;

import com.ixdelia.core.location.LocationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreLocationModule_ProvideLocationProviderFactory implements Factory<LocationProvider> {
  public final CoreLocationModule module;
  public final Provider<Application> applicationProvider;

  public CoreLocationModule_ProvideLocationProviderFactory(CoreLocationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocationProvider get() {
    // Nothing is cached here, so every get() asks the Application provider again and calls the
    // module again.
    return proxyProvideLocationProvider(module, applicationProvider.get());
  }

  public static CoreLocationModule_ProvideLocationProviderFactory create(CoreLocationModule module,
      Provider<Application> applicationProvider) {
    return new CoreLocationModule_ProvideLocationProviderFactory(module, applicationProvider);
  }

  public static LocationProvider proxyProvideLocationProvider(CoreLocationModule instance,
      Application application) {
    // A null result from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideLocationProvider(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
