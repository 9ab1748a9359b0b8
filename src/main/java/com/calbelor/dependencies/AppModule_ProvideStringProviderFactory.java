/*
 * Builds a StringProvider by resolving Resources from its Provider and passing them to
 * AppModule.provideStringProvider(). get() supplies the stored module and Provider, and
 * provideInstance() resolves Resources. proxyProvideStringProvider() then calls the module and
 * rejects a null result.
 */
package com.calbelor.dependencies;

import android.content.res.Resources;

import com.calbelor.utils.StringProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideStringProviderFactory implements Factory<StringProvider> {
  private final AppModule module;

  /**
   * Resources stay behind a Provider until a StringProvider is requested, so building this factory
   * looks nothing up.
   */
  private final Provider<Resources> resourcesProvider;

  public AppModule_ProvideStringProviderFactory(AppModule module, Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public StringProvider get() {
    return provideInstance(module, resourcesProvider);
  }

  public static StringProvider provideInstance(AppModule module,
      Provider<Resources> resourcesProvider) {
    // Resources are fetched anew on each call and before the module method runs; if that lookup
    // throws, provideStringProvider() is not called.
    return proxyProvideStringProvider(module, resourcesProvider.get());
  }

  public static AppModule_ProvideStringProviderFactory create(AppModule module,
      Provider<Resources> resourcesProvider) {
    return new AppModule_ProvideStringProviderFactory(module, resourcesProvider);
  }

  public static StringProvider proxyProvideStringProvider(AppModule instance, Resources resources) {
    return Preconditions.checkNotNull(
        instance.provideStringProvider(resources), "Cannot return null from a non-@Nullable @Provides method");
  }
}
