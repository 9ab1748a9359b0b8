/*
 * Supplies the AppsFlyerLib instance by passing an Application, BuildInfo and a String from three
 * providers to AnalyticsModule.provideAppsFlyerAnalytics. get() delegates to provideInstance,
 * which resolves the providers once each, and the proxy calls the module and throws
 * NullPointerException on a null result.
 */
package com.calbelor.dependencies;

import android.app.Application;

import com.appsflyer.AppsFlyerLib;
import com.calbelor.utils.BuildInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideAppsFlyerAnalyticsFactory implements Factory<AppsFlyerLib> {
  private final AnalyticsModule module;

  private final Provider<Application> appProvider;

  private final Provider<BuildInfo> buildInfoProvider;

  /**
   * Its value reaches the module as the afDevKey parameter; since it is a plain Provider<String>,
   * which String binding fills it is decided where the factory is created, not here.
   */
  private final Provider<String> tokenProvider;

  public AnalyticsModule_ProvideAppsFlyerAnalyticsFactory(AnalyticsModule module,
      Provider<Application> appProvider, Provider<BuildInfo> buildInfoProvider,
      Provider<String> tokenProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public AppsFlyerLib get() {
    return provideInstance(module, appProvider, buildInfoProvider, tokenProvider);
  }

  public static AppsFlyerLib provideInstance(AnalyticsModule module,
      Provider<Application> appProvider, Provider<BuildInfo> buildInfoProvider,
      Provider<String> tokenProvider) {
    return proxyProvideAppsFlyerAnalytics(module, appProvider.get(), buildInfoProvider.get(), tokenProvider.get());
  }

  public static AnalyticsModule_ProvideAppsFlyerAnalyticsFactory create(AnalyticsModule module,
      Provider<Application> appProvider, Provider<BuildInfo> buildInfoProvider,
      Provider<String> tokenProvider) {
    return new AnalyticsModule_ProvideAppsFlyerAnalyticsFactory(module, appProvider, buildInfoProvider, tokenProvider);
  }

  public static AppsFlyerLib proxyProvideAppsFlyerAnalytics(AnalyticsModule instance,
      Application app, BuildInfo buildInfo, String afDevKey) {
    return Preconditions.checkNotNull(instance.provideAppsFlyerAnalytics(app, buildInfo, afDevKey), "Cannot return null from a non-@Nullable @Provides method");
  }
}
