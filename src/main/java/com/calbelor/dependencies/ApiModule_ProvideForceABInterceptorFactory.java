/*
 * Supplies a ForceABInterceptor built by ApiModule.provideForceABInterceptor from the
 * AppPreferences provider. get() runs provideInstance, which resolves the preferences and calls
 * proxyProvideForceABInterceptor, where the module result is checked for null. Each get() calls
 * the module again, since the factory keeps no instance.
 */
package com.calbelor.dependencies;

import com.calbelor.api.ForceABInterceptor;
import com.calbelor.preferences.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideForceABInterceptorFactory
    implements Factory<ForceABInterceptor> {
  private final ApiModule module;

  /**
   * Resolved only inside provideInstance, so preferences are fetched at each get() rather than at
   * construction.
   */
  private final Provider<AppPreferences> appPreferencesProvider;

  public ApiModule_ProvideForceABInterceptorFactory(
      ApiModule module, Provider<AppPreferences> appPreferencesProvider) {
    this.module = module;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public ForceABInterceptor get() {
    return provideInstance(module, appPreferencesProvider);
  }

  public static ForceABInterceptor provideInstance(
      ApiModule module, Provider<AppPreferences> appPreferencesProvider) {
    return proxyProvideForceABInterceptor(module, appPreferencesProvider.get());
  }

  public static ApiModule_ProvideForceABInterceptorFactory create(
      ApiModule module, Provider<AppPreferences> appPreferencesProvider) {
    return new ApiModule_ProvideForceABInterceptorFactory(module, appPreferencesProvider);
  }

  public static ForceABInterceptor proxyProvideForceABInterceptor(
      ApiModule instance, AppPreferences appPreferences) {
    // A null from the module throws here.
    return Preconditions.checkNotNull(
        instance.provideForceABInterceptor(appPreferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
