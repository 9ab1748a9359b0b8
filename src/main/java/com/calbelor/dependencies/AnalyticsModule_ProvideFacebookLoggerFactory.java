/*
 * Supplies an AppEventsLogger to the dependency graph by asking
 * AnalyticsModule.provideFacebookLogger for one, with the Application taken from a provider. get()
 * delegates to the static provideInstance, which resolves the provider and hands off to
 * proxyProvideFacebookLogger. No result is cached, so each get() asks the module again.
 */
package com.calbelor.dependencies;

import android.app.Application;

import com.facebook.appevents.AppEventsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideFacebookLoggerFactory
    implements Factory<AppEventsLogger> {
  private final AnalyticsModule module;

  private final Provider<Application> appProvider;

  public AnalyticsModule_ProvideFacebookLoggerFactory(
      AnalyticsModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AppEventsLogger get() {
    return provideInstance(module, appProvider);
  }

  public static AppEventsLogger provideInstance(
      AnalyticsModule module, Provider<Application> appProvider) {
    return proxyProvideFacebookLogger(module, appProvider.get());
  }

  public static AnalyticsModule_ProvideFacebookLoggerFactory create(
      AnalyticsModule module, Provider<Application> appProvider) {
    return new AnalyticsModule_ProvideFacebookLoggerFactory(module, appProvider);
  }

  public static AppEventsLogger proxyProvideFacebookLogger(
      AnalyticsModule instance, Application app) {
    // A null from the module fails here with a NullPointerException carrying this message, rather
    // than reaching the injection site.
    return Preconditions.checkNotNull(
        instance.provideFacebookLogger(app),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
