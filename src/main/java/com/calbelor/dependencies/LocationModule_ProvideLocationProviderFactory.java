/*
 * Supplies a LocationProvider on each get() call by passing the Application from contextProvider
 * to LocationModule.provideLocationProvider. The static provideInstance and proxy methods let the
 * same steps run without a factory instance. The proxy turns a null result into a
 * NullPointerException.
 */
package com.calbelor.dependencies;

import android.app.Application;

import com.calbelor.location.LocationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvideLocationProviderFactory implements Factory<LocationProvider> {
  private final LocationModule module;

  private final Provider<Application> contextProvider;

  public LocationModule_ProvideLocationProviderFactory(LocationModule module,
      Provider<Application> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationProvider get() {
    return provideInstance(module, contextProvider);
  }

  public static LocationProvider provideInstance(LocationModule module,
      Provider<Application> contextProvider) {
    // The Application is fetched from its provider on every call, because this factory stores only
    // providers and never the built LocationProvider.
    return proxyProvideLocationProvider(module, contextProvider.get());
  }

  public static LocationModule_ProvideLocationProviderFactory create(LocationModule module,
      Provider<Application> contextProvider) {
    return new LocationModule_ProvideLocationProviderFactory(module, contextProvider);
  }

  public static LocationProvider proxyProvideLocationProvider(LocationModule instance,
      Application context) {
    return Preconditions.checkNotNull(instance.provideLocationProvider(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
