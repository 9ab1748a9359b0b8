/*
 * Builds a ValueProvider from Resources via AppModule.provideValueProvider(). get() hands the
 * stored module and Resources Provider to provideInstance(), which resolves Resources and calls
 * proxyProvideValueProvider(). There the module creates the value provider and a null result
 * throws NullPointerException.
 */
package com.calbelor.dependencies;

import android.content.res.Resources;

import com.calbelor.utils.ValueProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideValueProviderFactory implements Factory<ValueProvider> {
  private final AppModule module;

  /**
   * Stored as a Provider, so Resources are read only when a ValueProvider is requested, not at
   * construction.
   */
  private final Provider<Resources> resourcesProvider;

  public AppModule_ProvideValueProviderFactory(AppModule module, Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ValueProvider get() {
    return provideInstance(module, resourcesProvider);
  }

  public static ValueProvider provideInstance(AppModule module,
      Provider<Resources> resourcesProvider) {
    // Every call resolves Resources first and then calls the module; nothing from an earlier call
    // is reused by this class.
    return proxyProvideValueProvider(module, resourcesProvider.get());
  }

  public static AppModule_ProvideValueProviderFactory create(AppModule module,
      Provider<Resources> resourcesProvider) {
    return new AppModule_ProvideValueProviderFactory(module, resourcesProvider);
  }

  public static ValueProvider proxyProvideValueProvider(AppModule instance, Resources resources) {
    return Preconditions.checkNotNull(
        instance.provideValueProvider(resources), "Cannot return null from a non-@Nullable @Provides method");
  }
}
