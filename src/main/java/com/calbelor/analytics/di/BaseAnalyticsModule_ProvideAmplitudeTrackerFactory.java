/*
 * Produces an AmplitudeTracker by passing an Application, BuildInfo, AmplitudeClient and
 * AnalyticsPreferences to BaseAnalyticsModule.provideAmplitudeTracker. The module and the four
 * providers are fixed at construction. get resolves every provider and forwards the values through
 * the static proxy, which invokes the module method and refuses a null return. Nothing is cached
 * here, so each get yields whatever the module method returns for that call.
 */
package com.calbelor.analytics.di;

import android.app.Application;

import com.amplitude.api.AmplitudeClient;
import com.calbelor.analytics.network.AmplitudeTracker;
import com.calbelor.analytics.prefererences.AnalyticsPreferences;
import com.ixdelia.utils.BuildInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseAnalyticsModule_ProvideAmplitudeTrackerFactory
    implements Factory<AmplitudeTracker> {
  public final BaseAnalyticsModule module;

  public final Provider<Application> appProvider;

  public final Provider<BuildInfo> buildInfoProvider;

  /**
   * Supplies the client that the tracker receives. It is resolved on every get, so whether
   * trackers share one client depends on how this provider is bound.
   */
  public final Provider<AmplitudeClient> amplitudeClientProvider;

  public final Provider<AnalyticsPreferences> analyticsPreferencesProvider;

  public BaseAnalyticsModule_ProvideAmplitudeTrackerFactory(
      BaseAnalyticsModule module,
      Provider<Application> appProvider,
      Provider<BuildInfo> buildInfoProvider,
      Provider<AmplitudeClient> amplitudeClientProvider,
      Provider<AnalyticsPreferences> analyticsPreferencesProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.amplitudeClientProvider = amplitudeClientProvider;
    this.analyticsPreferencesProvider = analyticsPreferencesProvider;
  }

  @Override
  public AmplitudeTracker get() {
    // Arguments are evaluated left to right, so the app, build info, client and preferences
    // providers are queried in that order before the module is called.
    return proxyProvideAmplitudeTracker(
        module,
        appProvider.get(),
        buildInfoProvider.get(),
        amplitudeClientProvider.get(),
        analyticsPreferencesProvider.get());
  }

  public static BaseAnalyticsModule_ProvideAmplitudeTrackerFactory create(
      BaseAnalyticsModule module,
      Provider<Application> appProvider,
      Provider<BuildInfo> buildInfoProvider,
      Provider<AmplitudeClient> amplitudeClientProvider,
      Provider<AnalyticsPreferences> analyticsPreferencesProvider) {
    return new BaseAnalyticsModule_ProvideAmplitudeTrackerFactory(module, appProvider, buildInfoProvider, amplitudeClientProvider, analyticsPreferencesProvider);
  }

  /**
   * This static entry point needs only the module and ready-made values. Callers that already hold
   * the dependencies can use it without building a factory.
   */
  public static AmplitudeTracker proxyProvideAmplitudeTracker(
      BaseAnalyticsModule instance,
      Application app,
      BuildInfo buildInfo,
      AmplitudeClient client,
      AnalyticsPreferences analyticsPreferences) {
    // A null from provideAmplitudeTracker raises a NullPointerException with the message below
    // instead of being returned.
    return Preconditions.checkNotNull(
        instance.provideAmplitudeTracker(app, buildInfo, client, analyticsPreferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
