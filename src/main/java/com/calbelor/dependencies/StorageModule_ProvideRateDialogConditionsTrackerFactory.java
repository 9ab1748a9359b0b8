/*
 * Supplies a RateUsConditionsTracker that StorageModule builds from the AppPreferences given by
 * preferencesProvider. Each get() resolves the preferences and calls the module again. The proxy
 * method throws a NullPointerException if the module returns null.
 */
package com.calbelor.dependencies;

import com.calbelor.preferences.AppPreferences;
import com.calbelor.ui.dialog.rateus.RateUsConditionsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvideRateDialogConditionsTrackerFactory implements Factory<RateUsConditionsTracker> {
  private final StorageModule module;

  private final Provider<AppPreferences> preferencesProvider;

  public StorageModule_ProvideRateDialogConditionsTrackerFactory(StorageModule module,
      Provider<AppPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public RateUsConditionsTracker get() {
    return provideInstance(module, preferencesProvider);
  }

  public static RateUsConditionsTracker provideInstance(StorageModule module,
      Provider<AppPreferences> preferencesProvider) {
    // If the provider behind preferencesProvider does not cache, resolving the preferences here
    // can run a full AppPreferences build along with its own dependencies.
    return proxyProvideRateDialogConditionsTracker(module, preferencesProvider.get());
  }

  public static StorageModule_ProvideRateDialogConditionsTrackerFactory create(
      StorageModule module, Provider<AppPreferences> preferencesProvider) {
    return new StorageModule_ProvideRateDialogConditionsTrackerFactory(module, preferencesProvider);
  }

  public static RateUsConditionsTracker proxyProvideRateDialogConditionsTracker(
      StorageModule instance, AppPreferences preferences) {
    // A null from provideRateDialogConditionsTracker fails here, when the tracker is injected,
    // instead of later at the first use of the tracker.
    return Preconditions.checkNotNull(instance.provideRateDialogConditionsTracker(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
