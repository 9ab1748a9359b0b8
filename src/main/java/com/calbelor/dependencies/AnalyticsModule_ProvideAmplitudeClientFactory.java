/*
 * Wraps AnalyticsModule.provideAmplitudeClient for Dagger: get() resolves the Application
 * provider, and the static proxy calls the module with it, throwing NullPointerException if the
 * module returns null. Each get() repeats the module call, so whether clients are shared depends
 * on the module method.
 */
package com.calbelor.dependencies;

import android.app.Application;

import com.amplitude.api.AmplitudeClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideAmplitudeClientFactory implements Factory<AmplitudeClient> {
  private final AnalyticsModule module;

  private final Provider<Application> appProvider;

  public AnalyticsModule_ProvideAmplitudeClientFactory(AnalyticsModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AmplitudeClient get() {
    return provideInstance(module, appProvider);
  }

  public static AmplitudeClient provideInstance(AnalyticsModule module,
      Provider<Application> appProvider) {
    // The Application provider is called anew on every get(), never held from construction.
    return proxyProvideAmplitudeClient(module, appProvider.get());
  }

  public static AnalyticsModule_ProvideAmplitudeClientFactory create(AnalyticsModule module,
      Provider<Application> appProvider) {
    return new AnalyticsModule_ProvideAmplitudeClientFactory(module, appProvider);
  }

  public static AmplitudeClient proxyProvideAmplitudeClient(AnalyticsModule instance,
      Application app) {
    return Preconditions.checkNotNull(instance.provideAmplitudeClient(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
