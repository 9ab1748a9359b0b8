/*
 * Builds a ColorProvider by pulling Resources from a separate Provider and passing them to
 * AppModule.provideColorProvider(). get() supplies the stored module and Provider, and
 * provideInstance() resolves Resources. proxyProvideColorProvider() then makes the module call and
 * applies the non-null check.
 */
package com.calbelor.dependencies;

import android.content.res.Resources;

import com.ixdelia.utils.resources.ColorProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideColorProviderFactory implements Factory<ColorProvider> {
  private final AppModule module;

  /**
   * Kept as a Provider rather than a Resources value, so Resources are looked up only when a
   * ColorProvider is requested.
   */
  private final Provider<Resources> resourcesProvider;

  public AppModule_ProvideColorProviderFactory(AppModule module, Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ColorProvider get() {
    return provideInstance(module, resourcesProvider);
  }

  public static ColorProvider provideInstance(AppModule module,
      Provider<Resources> resourcesProvider) {
    // Resources are fetched on every call and before the module method runs; if that lookup
    // throws, provideColorProvider() is never called.
    return proxyProvideColorProvider(module, resourcesProvider.get());
  }

  public static AppModule_ProvideColorProviderFactory create(AppModule module,
      Provider<Resources> resourcesProvider) {
    return new AppModule_ProvideColorProviderFactory(module, resourcesProvider);
  }

  public static ColorProvider proxyProvideColorProvider(AppModule instance, Resources resources) {
    return Preconditions.checkNotNull(
        instance.provideColorProvider(resources), "Cannot return null from a non-@Nullable @Provides method");
  }
}
