/*
 * Builds a FirebaseTracker via AnalyticsModule.provideFirebaseTracker from a FirebaseAnalytics
 * instance and a token String. get() forwards to provideInstance, which resolves analyticsProvider
 * then tokenProvider and passes both to proxyProvideFirebaseTracker, where the module is called
 * and a null result is rejected. Whether the tracker and the FirebaseAnalytics are shared or
 * rebuilt per call depends on the providers passed in, since this class stores neither.
 */
package com.calbelor.dependencies;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.calbelor.analytics.network.FirebaseTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideFirebaseTrackerFactory
    implements Factory<FirebaseTracker> {
  private final AnalyticsModule module;

  /**
   * Can be an AnalyticsModule_ProvideFirebaseAnalyticsFactory, whose get() calls the module afresh
   * on each request.
   */
  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<String> tokenProvider;

  public AnalyticsModule_ProvideFirebaseTrackerFactory(
      AnalyticsModule module,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<String> tokenProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public FirebaseTracker get() {
    return provideInstance(module, analyticsProvider, tokenProvider);
  }

  public static FirebaseTracker provideInstance(
      AnalyticsModule module,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<String> tokenProvider) {
    return proxyProvideFirebaseTracker(module, analyticsProvider.get(), tokenProvider.get());
  }

  public static AnalyticsModule_ProvideFirebaseTrackerFactory create(
      AnalyticsModule module,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<String> tokenProvider) {
    return new AnalyticsModule_ProvideFirebaseTrackerFactory(
        module, analyticsProvider, tokenProvider);
  }

  public static FirebaseTracker proxyProvideFirebaseTracker(
      AnalyticsModule instance, FirebaseAnalytics analytics, String token) {
    return Preconditions.checkNotNull(
        instance.provideFirebaseTracker(analytics, token),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
