/*
 * Creates an AppsFlyerLib from an Application, a BuildInfo and a String token through
 * BaseAnalyticsModule.provideAppsFlyerAnalytics. get resolves the three providers, app first and
 * token last. It hands them with the module to the static proxy, which calls the module method and
 * turns a null result into a NullPointerException.
 */
package com.calbelor.analytics.di;

import android.app.Application;

import com.appsflyer.AppsFlyerLib;
import com.ixdelia.utils.BuildInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseAnalyticsModule_ProvideAppsFlyerAnalyticsFactory
    implements Factory<AppsFlyerLib> {
  public final BaseAnalyticsModule module;

  public final Provider<Application> appProvider;

  public final Provider<BuildInfo> buildInfoProvider;

  /**
   * The String from this provider goes through unchanged as the token argument. The factory does
   * not inspect it, so an empty or null value reaches the module as it is.
   */
  public final Provider<String> tokenProvider;

  public BaseAnalyticsModule_ProvideAppsFlyerAnalyticsFactory(
      BaseAnalyticsModule module,
      Provider<Application> appProvider,
      Provider<BuildInfo> buildInfoProvider,
      Provider<String> tokenProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public AppsFlyerLib get() {
    // Each call queries all three providers again and asks the module for a new result; nothing is
    // held here.
    return proxyProvideAppsFlyerAnalytics(
        module, appProvider.get(), buildInfoProvider.get(), tokenProvider.get());
  }

  public static BaseAnalyticsModule_ProvideAppsFlyerAnalyticsFactory create(
      BaseAnalyticsModule module,
      Provider<Application> appProvider,
      Provider<BuildInfo> buildInfoProvider,
      Provider<String> tokenProvider) {
    return new BaseAnalyticsModule_ProvideAppsFlyerAnalyticsFactory(module, appProvider, buildInfoProvider, tokenProvider);
  }

  public static AppsFlyerLib proxyProvideAppsFlyerAnalytics(
      BaseAnalyticsModule instance,
      Application app,
      BuildInfo buildInfo,
      String token) {
    // A null return from the module fails here with this message rather than reaching the caller.
    return Preconditions.checkNotNull(
        instance.provideAppsFlyerAnalytics(app, buildInfo, token),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
