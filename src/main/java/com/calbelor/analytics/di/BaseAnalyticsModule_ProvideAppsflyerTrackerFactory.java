/*
 * Supplies an AppsflyerTracker that BaseAnalyticsModule.provideAppsflyerTracker builds from an
 * Application and an AppsFlyerLib. The factory stores the module and two providers. Each get
 * resolves both providers and goes through the static proxy, which calls the module and rejects
 * null.
 */
package com.calbelor.analytics.di;

import android.app.Application;

import com.appsflyer.AppsFlyerLib;
import com.calbelor.analytics.network.AppsflyerTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseAnalyticsModule_ProvideAppsflyerTrackerFactory
    implements Factory<AppsflyerTracker> {
  public final BaseAnalyticsModule module;

  public final Provider<Application> appProvider;

  /**
   * This provider is resolved on each get, so the tracker receives whatever AppsFlyerLib the
   * provider returns at that moment.
   */
  public final Provider<AppsFlyerLib> appsFlyerLibProvider;

  public BaseAnalyticsModule_ProvideAppsflyerTrackerFactory(
      BaseAnalyticsModule module,
      Provider<Application> appProvider,
      Provider<AppsFlyerLib> appsFlyerLibProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.appsFlyerLibProvider = appsFlyerLibProvider;
  }

  @Override
  public AppsflyerTracker get() {
    return proxyProvideAppsflyerTracker(module, appProvider.get(), appsFlyerLibProvider.get());
  }

  public static BaseAnalyticsModule_ProvideAppsflyerTrackerFactory create(
      BaseAnalyticsModule module,
      Provider<Application> appProvider,
      Provider<AppsFlyerLib> appsFlyerLibProvider) {
    return new BaseAnalyticsModule_ProvideAppsflyerTrackerFactory(module, appProvider, appsFlyerLibProvider);
  }

  /**
   * The AppsFlyerLib parameter is named analytics here and is passed to the module unchanged.
   */
  public static AppsflyerTracker proxyProvideAppsflyerTracker(
      BaseAnalyticsModule instance,
      Application app,
      AppsFlyerLib analytics) {
    // If the module returns null, this throws a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        instance.provideAppsflyerTracker(app, analytics),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
