/*
 * Yields an AppEventsLogger from BaseAnalyticsModule.provideFacebookLogger, given an Application
 * and a BuildInfo. get resolves both providers, app first, and passes them with the module to the
 * static proxy. The proxy calls the module method and throws if the result is null.
 */
package com.calbelor.analytics.di;

import android.app.Application;

import com.facebook.appevents.AppEventsLogger;
import com.ixdelia.utils.BuildInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseAnalyticsModule_ProvideFacebookLoggerFactory
    implements Factory<AppEventsLogger> {
  public final BaseAnalyticsModule module;

  public final Provider<Application> appProvider;

  public final Provider<BuildInfo> buildInfoProvider;

  public BaseAnalyticsModule_ProvideFacebookLoggerFactory(
      BaseAnalyticsModule module,
      Provider<Application> appProvider,
      Provider<BuildInfo> buildInfoProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public AppEventsLogger get() {
    // Nothing is cached, so every call resolves both providers again and calls the module method
    // again.
    return proxyProvideFacebookLogger(module, appProvider.get(), buildInfoProvider.get());
  }

  public static BaseAnalyticsModule_ProvideFacebookLoggerFactory create(
      BaseAnalyticsModule module,
      Provider<Application> appProvider,
      Provider<BuildInfo> buildInfoProvider) {
    return new BaseAnalyticsModule_ProvideFacebookLoggerFactory(module, appProvider, buildInfoProvider);
  }

  /**
   * Callers that already hold an Application and a BuildInfo can reach the module through this
   * without a factory instance.
   */
  public static AppEventsLogger proxyProvideFacebookLogger(
      BaseAnalyticsModule instance,
      Application app,
      BuildInfo buildInfo) {
    // A null logger from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideFacebookLogger(app, buildInfo),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
