/*
 * Builds a FirebaseTracker from a FirebaseAnalytics instance and a String token through
 * BaseAnalyticsModule.provideFirebaseTracker. get resolves both providers, analytics before token.
 * It passes them with the module to the static proxy, which calls the module method and throws on
 * a null result.
 */
package com.calbelor.analytics.di;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.calbelor.analytics.network.FirebaseTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseAnalyticsModule_ProvideFirebaseTrackerFactory
    implements Factory<FirebaseTracker> {
  public final BaseAnalyticsModule module;

  public final Provider<FirebaseAnalytics> analyticsProvider;

  /**
   * This plain String binding reaches the module as the token argument without any check, so an
   * empty or null value passes straight through.
   */
  public final Provider<String> tokenProvider;

  public BaseAnalyticsModule_ProvideFirebaseTrackerFactory(
      BaseAnalyticsModule module,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<String> tokenProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public FirebaseTracker get() {
    // Nothing is cached, so each call queries both providers and calls the module again.
    return proxyProvideFirebaseTracker(module, analyticsProvider.get(), tokenProvider.get());
  }

  public static BaseAnalyticsModule_ProvideFirebaseTrackerFactory create(
      BaseAnalyticsModule module,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<String> tokenProvider) {
    return new BaseAnalyticsModule_ProvideFirebaseTrackerFactory(module, analyticsProvider, tokenProvider);
  }

  public static FirebaseTracker proxyProvideFirebaseTracker(
      BaseAnalyticsModule instance,
      FirebaseAnalytics analytics,
      String token) {
    // A null tracker from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideFirebaseTracker(analytics, token),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
