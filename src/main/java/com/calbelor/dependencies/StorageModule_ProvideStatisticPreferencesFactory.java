/*
 * Supplies AnalyticsPreferences by passing the Application to
 * StorageModule.provideStatisticPreferences on each get() call, and the factory itself caches
 * nothing. The static provideInstance, create and proxy methods expose the same path without
 * needing a factory instance.
 */
package com.calbelor.dependencies;

import android.app.Application;

import com.calbelor.preferences.AnalyticsPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvideStatisticPreferencesFactory implements Factory<AnalyticsPreferences> {
  private final StorageModule module;

  private final Provider<Application> appProvider;

  public StorageModule_ProvideStatisticPreferencesFactory(StorageModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AnalyticsPreferences get() {
    return provideInstance(module, appProvider);
  }

  public static AnalyticsPreferences provideInstance(StorageModule module,
      Provider<Application> appProvider) {
    return proxyProvideStatisticPreferences(module, appProvider.get());
  }

  public static StorageModule_ProvideStatisticPreferencesFactory create(StorageModule module,
      Provider<Application> appProvider) {
    return new StorageModule_ProvideStatisticPreferencesFactory(module, appProvider);
  }

  public static AnalyticsPreferences proxyProvideStatisticPreferences(StorageModule instance,
      Application app) {
    // The Application is passed through unchanged. A null result from the module throws a
    // NullPointerException here, so get() never returns null.
    return Preconditions.checkNotNull(instance.provideStatisticPreferences(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
