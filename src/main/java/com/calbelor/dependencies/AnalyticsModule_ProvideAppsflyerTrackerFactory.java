/*
 * Supplies an AppsflyerTracker by handing an Application and an AppsFlyerLib, each from its own
 * provider, to AnalyticsModule.provideAppsflyerTracker. get() forwards the stored providers to
 * provideInstance, which resolves them in that order, and the static proxy calls the module and
 * rejects a null tracker with NullPointerException.
 */
package com.calbelor.dependencies;

import android.app.Application;

import com.appsflyer.AppsFlyerLib;
import com.calbelor.analytics.network.AppsflyerTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideAppsflyerTrackerFactory implements Factory<AppsflyerTracker> {
  private final AnalyticsModule module;

  private final Provider<Application> appProvider;

  private final Provider<AppsFlyerLib> appsFlyerLibProvider;

  public AnalyticsModule_ProvideAppsflyerTrackerFactory(AnalyticsModule module,
      Provider<Application> appProvider, Provider<AppsFlyerLib> appsFlyerLibProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.appsFlyerLibProvider = appsFlyerLibProvider;
  }

  @Override
  public AppsflyerTracker get() {
    return provideInstance(module, appProvider, appsFlyerLibProvider);
  }

  public static AppsflyerTracker provideInstance(AnalyticsModule module,
      Provider<Application> appProvider, Provider<AppsFlyerLib> appsFlyerLibProvider) {
    // Calling appsFlyerLibProvider.get() here means building the tracker also resolves the
    // AppsFlyerLib binding each time, unless that provider caches its value.
    return proxyProvideAppsflyerTracker(module, appProvider.get(), appsFlyerLibProvider.get());
  }

  public static AnalyticsModule_ProvideAppsflyerTrackerFactory create(AnalyticsModule module,
      Provider<Application> appProvider, Provider<AppsFlyerLib> appsFlyerLibProvider) {
    return new AnalyticsModule_ProvideAppsflyerTrackerFactory(module, appProvider, appsFlyerLibProvider);
  }

  public static AppsflyerTracker proxyProvideAppsflyerTracker(AnalyticsModule instance,
      Application app, AppsFlyerLib appsFlyerLib) {
    return Preconditions.checkNotNull(instance.provideAppsflyerTracker(app, appsFlyerLib), "Cannot return null from a non-@Nullable @Provides method");
  }
}
