/*
 * Supplies a DistanceFormatter that UnitSystemModule builds from the Application and
 * AppPreferences. get() passes the stored module and providers to provideInstance, which resolves
 * both providers, the context first. provideInstance then calls proxyProvideDistanceFormatter,
 * where the module builds the formatter and a null result is rejected.
 */
package com.calbelor.dependencies;

import android.app.Application;

import com.calbelor.preferences.AppPreferences;
import com.ixdelia.utils.distance.DistanceFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnitSystemModule_ProvideDistanceFormatterFactory implements Factory<DistanceFormatter> {
  /**
   * Set once in the constructor and read by get(). No method in this class reassigns it after
   * construction.
   */
  private UnitSystemModule module;

  private Provider<Application> contextProvider;

  private Provider<AppPreferences> preferencesProvider;

  public UnitSystemModule_ProvideDistanceFormatterFactory(UnitSystemModule module,
      Provider<Application> contextProvider, Provider<AppPreferences> preferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DistanceFormatter get() {
    return provideInstance(module, contextProvider, preferencesProvider);
  }

  public static DistanceFormatter provideInstance(UnitSystemModule module,
      Provider<Application> contextProvider, Provider<AppPreferences> preferencesProvider) {
    return proxyProvideDistanceFormatter(module, contextProvider.get(), preferencesProvider.get());
  }

  public static DistanceFormatter proxyProvideDistanceFormatter(UnitSystemModule instance,
      Application context, AppPreferences appPreferences) {
    // A null from provideDistanceFormatter throws a NullPointerException here instead of reaching
    // code that formats distances.
    return Preconditions.checkNotNull(instance.provideDistanceFormatter(context, appPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
