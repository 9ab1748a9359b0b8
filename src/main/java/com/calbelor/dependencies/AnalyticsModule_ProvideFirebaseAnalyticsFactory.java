/*
 * Creates the FirebaseAnalytics instance from AnalyticsModule.provideFirebaseAnalytics, passing
 * the Application and a String obtained from tokenProvider. Each get() runs provideInstance, which
 * resolves both providers and calls proxyProvideFirebaseAnalytics. That method invokes the module
 * and turns a null return into a NullPointerException.
 */
package com.calbelor.dependencies;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideFirebaseAnalyticsFactory
    implements Factory<FirebaseAnalytics> {
  private final AnalyticsModule module;

  private final Provider<Application> appProvider;

  /**
   * A plain String provider; which String binding fills it is decided by whoever calls create or
   * the constructor, not by this class.
   */
  private final Provider<String> tokenProvider;

  public AnalyticsModule_ProvideFirebaseAnalyticsFactory(
      AnalyticsModule module,
      Provider<Application> appProvider,
      Provider<String> tokenProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    return provideInstance(module, appProvider, tokenProvider);
  }

  public static FirebaseAnalytics provideInstance(
      AnalyticsModule module,
      Provider<Application> appProvider,
      Provider<String> tokenProvider) {
    // appProvider.get() runs before tokenProvider.get(), and both run before the module is called.
    return proxyProvideFirebaseAnalytics(module, appProvider.get(), tokenProvider.get());
  }

  public static AnalyticsModule_ProvideFirebaseAnalyticsFactory create(
      AnalyticsModule module,
      Provider<Application> appProvider,
      Provider<String> tokenProvider) {
    return new AnalyticsModule_ProvideFirebaseAnalyticsFactory(
        module, appProvider, tokenProvider);
  }

  public static FirebaseAnalytics proxyProvideFirebaseAnalytics(
      AnalyticsModule instance, Application app, String token) {
    return Preconditions.checkNotNull(
        instance.provideFirebaseAnalytics(app, token),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
