/*
 * Creates the CalbelorApiInterceptor through ApiModule.provideCalbelorApiInterceptor, giving it
 * the Application, the token and host Strings, an AmplitudeTracker and a FirebaseTracker. get()
 * forwards to provideInstance, which passes the resolved values to
 * proxyProvideCalbelorApiInterceptor; that method calls the module and turns a null result into a
 * NullPointerException. ApiModule_ProvideOkHttpClientFactory takes a provider of this interceptor
 * type, which this class can fill.
 */
package com.calbelor.dependencies;

import android.app.Application;

import com.calbelor.analytics.network.AmplitudeTracker;
import com.calbelor.analytics.network.FirebaseTracker;
import com.calbelor.api.CalbelorApiInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Assembles the CalbelorApiInterceptor from the application, token, host and both trackers. Each
 * get() resolves all five providers again and calls the module.
 */
public final class ApiModule_ProvideCalbelorApiInterceptorFactory
    implements Factory<CalbelorApiInterceptor> {
  private final ApiModule module;

  private final Provider<Application> appProvider;

  /**
   * Same String type as hostProvider; only the argument position keeps the token and host apart,
   * so a swap in create still compiles.
   */
  private final Provider<String> tokenProvider;

  private final Provider<String> hostProvider;

  private final Provider<AmplitudeTracker> amplitudeProvider;

  /**
   * Can be filled by AnalyticsModule_ProvideFirebaseTrackerFactory.
   */
  private final Provider<FirebaseTracker> firebaseProvider;

  public ApiModule_ProvideCalbelorApiInterceptorFactory(
      ApiModule module,
      Provider<Application> appProvider,
      Provider<String> tokenProvider,
      Provider<String> hostProvider,
      Provider<AmplitudeTracker> amplitudeProvider,
      Provider<FirebaseTracker> firebaseProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.tokenProvider = tokenProvider;
    this.hostProvider = hostProvider;
    this.amplitudeProvider = amplitudeProvider;
    this.firebaseProvider = firebaseProvider;
  }

  @Override
  public CalbelorApiInterceptor get() {
    return provideInstance(
        module, appProvider, tokenProvider, hostProvider, amplitudeProvider, firebaseProvider);
  }

  public static CalbelorApiInterceptor provideInstance(
      ApiModule module,
      Provider<Application> appProvider,
      Provider<String> tokenProvider,
      Provider<String> hostProvider,
      Provider<AmplitudeTracker> amplitudeProvider,
      Provider<FirebaseTracker> firebaseProvider) {
    // Resolution order follows the argument list: application, token, host, Amplitude, then
    // Firebase; if any provider throws, the later ones are not asked and the module is not called.
    return proxyProvideCalbelorApiInterceptor(
        module,
        appProvider.get(),
        tokenProvider.get(),
        hostProvider.get(),
        amplitudeProvider.get(),
        firebaseProvider.get());
  }

  public static ApiModule_ProvideCalbelorApiInterceptorFactory create(
      ApiModule module,
      Provider<Application> appProvider,
      Provider<String> tokenProvider,
      Provider<String> hostProvider,
      Provider<AmplitudeTracker> amplitudeProvider,
      Provider<FirebaseTracker> firebaseProvider) {
    // Stores the six references without resolving any of them.
    return new ApiModule_ProvideCalbelorApiInterceptorFactory(
        module, appProvider, tokenProvider, hostProvider, amplitudeProvider, firebaseProvider);
  }

  public static CalbelorApiInterceptor proxyProvideCalbelorApiInterceptor(
      ApiModule instance,
      Application app,
      String token,
      String host,
      AmplitudeTracker amplitude,
      FirebaseTracker firebase) {
    return Preconditions.checkNotNull(
        instance.provideCalbelorApiInterceptor(app, token, host, amplitude, firebase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
