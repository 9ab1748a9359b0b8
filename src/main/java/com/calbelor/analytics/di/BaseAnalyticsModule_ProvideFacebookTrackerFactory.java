/*
 * Wraps an AppEventsLogger into a FacebookTracker through
 * BaseAnalyticsModule.provideFacebookTracker. It needs no Application or BuildInfo. get resolves
 * the single logger provider and passes the result through the static proxy, which rejects null.
 */
package com.calbelor.analytics.di;

import com.facebook.appevents.AppEventsLogger;
import com.calbelor.analytics.network.FacebookTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseAnalyticsModule_ProvideFacebookTrackerFactory
    implements Factory<FacebookTracker> {
  public final BaseAnalyticsModule module;

  /**
   * Resolved once per get, so the tracker receives the logger this provider returns at that call.
   */
  public final Provider<AppEventsLogger> facebookLoggerProvider;

  public BaseAnalyticsModule_ProvideFacebookTrackerFactory(
      BaseAnalyticsModule module,
      Provider<AppEventsLogger> facebookLoggerProvider) {
    this.module = module;
    this.facebookLoggerProvider = facebookLoggerProvider;
  }

  @Override
  public FacebookTracker get() {
    // Each call asks the module again and returns a tracker for the logger just fetched.
    return proxyProvideFacebookTracker(module, facebookLoggerProvider.get());
  }

  public static BaseAnalyticsModule_ProvideFacebookTrackerFactory create(
      BaseAnalyticsModule module,
      Provider<AppEventsLogger> facebookLoggerProvider) {
    return new BaseAnalyticsModule_ProvideFacebookTrackerFactory(module, facebookLoggerProvider);
  }

  public static FacebookTracker proxyProvideFacebookTracker(
      BaseAnalyticsModule instance,
      AppEventsLogger logger) {
    // If the module returns null, this throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideFacebookTracker(logger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
