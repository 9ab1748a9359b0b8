/*
 * Supplies a FacebookTracker by passing the AppEventsLogger from one provider to
 * AnalyticsModule.provideFacebookAnalytics. get() delegates to provideInstance, which resolves the
 * logger once per call, and the static proxy makes the module call and throws NullPointerException
 * if it returns null.
 */
package com.calbelor.dependencies;

import com.facebook.appevents.AppEventsLogger;
import com.calbelor.analytics.network.FacebookTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideFacebookAnalyticsFactory implements Factory<FacebookTracker> {
  private final AnalyticsModule module;

  private final Provider<AppEventsLogger> facebookLoggerProvider;

  public AnalyticsModule_ProvideFacebookAnalyticsFactory(AnalyticsModule module,
      Provider<AppEventsLogger> facebookLoggerProvider) {
    this.module = module;
    this.facebookLoggerProvider = facebookLoggerProvider;
  }

  @Override
  public FacebookTracker get() {
    return provideInstance(module, facebookLoggerProvider);
  }

  public static FacebookTracker provideInstance(AnalyticsModule module,
      Provider<AppEventsLogger> facebookLoggerProvider) {
    return proxyProvideFacebookAnalytics(module, facebookLoggerProvider.get());
  }

  public static AnalyticsModule_ProvideFacebookAnalyticsFactory create(AnalyticsModule module,
      Provider<AppEventsLogger> facebookLoggerProvider) {
    return new AnalyticsModule_ProvideFacebookAnalyticsFactory(module, facebookLoggerProvider);
  }

  /**
   * Public and static, so code that already holds a module and a logger can build the tracker
   * directly, with the same null check as the provider path.
   */
  public static FacebookTracker proxyProvideFacebookAnalytics(AnalyticsModule instance,
      AppEventsLogger facebookLogger) {
    return Preconditions.checkNotNull(instance.provideFacebookAnalytics(facebookLogger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
