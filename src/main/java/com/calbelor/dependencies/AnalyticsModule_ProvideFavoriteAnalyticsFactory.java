/*
 * Produces FavoriteAnalytics through AnalyticsModule.provideFavoriteAnalytics, feeding it
 * AppAnalyticsData and an AmplitudeTracker drawn from two providers. get() and the static
 * provideInstance share one path: resolve both providers, then call proxyProvideFavoriteAnalytics,
 * which calls the module and rejects a null result. Nothing is stored between calls, so every
 * get() reaches the module again.
 */
package com.calbelor.dependencies;

import com.calbelor.analytics.app.AppAnalyticsData;
import com.calbelor.analytics.network.AmplitudeTracker;
import com.calbelor.ui.screen.favorite.analytics.FavoriteAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideFavoriteAnalyticsFactory
    implements Factory<FavoriteAnalytics> {
  private final AnalyticsModule module;

  private final Provider<AppAnalyticsData> analyticsDataProvider;

  private final Provider<AmplitudeTracker> amplitudeProvider;

  public AnalyticsModule_ProvideFavoriteAnalyticsFactory(
      AnalyticsModule module,
      Provider<AppAnalyticsData> analyticsDataProvider,
      Provider<AmplitudeTracker> amplitudeProvider) {
    this.module = module;
    this.analyticsDataProvider = analyticsDataProvider;
    this.amplitudeProvider = amplitudeProvider;
  }

  @Override
  public FavoriteAnalytics get() {
    return provideInstance(module, analyticsDataProvider, amplitudeProvider);
  }

  public static FavoriteAnalytics provideInstance(
      AnalyticsModule module,
      Provider<AppAnalyticsData> analyticsDataProvider,
      Provider<AmplitudeTracker> amplitudeProvider) {
    // Java evaluates arguments left to right, so analyticsDataProvider is asked before
    // amplitudeProvider; a provider that throws stops the call before the module runs.
    return proxyProvideFavoriteAnalytics(
        module, analyticsDataProvider.get(), amplitudeProvider.get());
  }

  /**
   * Static alternative to the constructor; it only wires the three references and resolves nothing
   * until get() is called.
   */
  public static AnalyticsModule_ProvideFavoriteAnalyticsFactory create(
      AnalyticsModule module,
      Provider<AppAnalyticsData> analyticsDataProvider,
      Provider<AmplitudeTracker> amplitudeProvider) {
    return new AnalyticsModule_ProvideFavoriteAnalyticsFactory(
        module, analyticsDataProvider, amplitudeProvider);
  }

  public static FavoriteAnalytics proxyProvideFavoriteAnalytics(
      AnalyticsModule instance,
      AppAnalyticsData analyticsData,
      AmplitudeTracker amplitudeTracker) {
    return Preconditions.checkNotNull(
        instance.provideFavoriteAnalytics(analyticsData, amplitudeTracker),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
