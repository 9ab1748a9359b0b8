/*
 * Supplies an AmplitudeTracker by calling AnalyticsModule.provideAmplitudeAnalytics with an
 * Application, an AmplitudeClient and AnalyticsPreferences taken from three providers. The
 * constructor and create() only store references, and nothing is resolved until get(). get()
 * passes the stored module and providers to provideInstance, which resolves each provider once,
 * and the proxy method makes the module call and rejects a null result.
 */
package com.calbelor.dependencies;

import android.app.Application;

import com.amplitude.api.AmplitudeClient;
import com.calbelor.analytics.network.AmplitudeTracker;
import com.calbelor.preferences.AnalyticsPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideAmplitudeAnalyticsFactory implements Factory<AmplitudeTracker> {
  private final AnalyticsModule module;

  private final Provider<Application> appProvider;

  private final Provider<AmplitudeClient> amplitudeClientProvider;

  private final Provider<AnalyticsPreferences> analyticsPreferencesProvider;

  public AnalyticsModule_ProvideAmplitudeAnalyticsFactory(AnalyticsModule module,
      Provider<Application> appProvider, Provider<AmplitudeClient> amplitudeClientProvider,
      Provider<AnalyticsPreferences> analyticsPreferencesProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.amplitudeClientProvider = amplitudeClientProvider;
    this.analyticsPreferencesProvider = analyticsPreferencesProvider;
  }

  @Override
  public AmplitudeTracker get() {
    return provideInstance(module, appProvider, amplitudeClientProvider, analyticsPreferencesProvider);
  }

  public static AmplitudeTracker provideInstance(AnalyticsModule module,
      Provider<Application> appProvider, Provider<AmplitudeClient> amplitudeClientProvider,
      Provider<AnalyticsPreferences> analyticsPreferencesProvider) {
    // Providers are resolved in parameter order, app then client then preferences, before the
    // module method runs; a provider that throws aborts the call before any tracker is built.
    return proxyProvideAmplitudeAnalytics(module, appProvider.get(), amplitudeClientProvider.get(), analyticsPreferencesProvider.get());
  }

  public static AnalyticsModule_ProvideAmplitudeAnalyticsFactory create(AnalyticsModule module,
      Provider<Application> appProvider, Provider<AmplitudeClient> amplitudeClientProvider,
      Provider<AnalyticsPreferences> analyticsPreferencesProvider) {
    return new AnalyticsModule_ProvideAmplitudeAnalyticsFactory(module, appProvider, amplitudeClientProvider, analyticsPreferencesProvider);
  }

  public static AmplitudeTracker proxyProvideAmplitudeAnalytics(AnalyticsModule instance,
      Application app, AmplitudeClient amplitudeClient, AnalyticsPreferences analyticsPreferences) {
    // checkNotNull throws NullPointerException with this message when the module method returns
    // null, since the binding is not marked nullable, so consumers never receive a null tracker.
    return Preconditions.checkNotNull(instance.provideAmplitudeAnalytics(app, amplitudeClient, analyticsPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
