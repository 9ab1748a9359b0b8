/*
 * Produces a FlurryTracker from an Application and a BuildInfo through
 * BaseAnalyticsModule.provideFlurryTracker. get resolves both providers, app first, and sends them
 * with the module to the static proxy. The proxy calls the module method and turns a null result
 * into a NullPointerException.
 */
package com.calbelor.analytics.di;

import android.app.Application;

import com.calbelor.analytics.network.FlurryTracker;
import com.ixdelia.utils.BuildInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseAnalyticsModule_ProvideFlurryTrackerFactory
    implements Factory<FlurryTracker> {
  public final BaseAnalyticsModule module;

  public final Provider<Application> appProvider;

  public final Provider<BuildInfo> buildInfoProvider;

  public BaseAnalyticsModule_ProvideFlurryTrackerFactory(
      BaseAnalyticsModule module,
      Provider<Application> appProvider,
      Provider<BuildInfo> buildInfoProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public FlurryTracker get() {
    // Each call resolves the providers again and asks the module for a result, so this factory
    // holds no tracker itself.
    return proxyProvideFlurryTracker(module, appProvider.get(), buildInfoProvider.get());
  }

  public static BaseAnalyticsModule_ProvideFlurryTrackerFactory create(
      BaseAnalyticsModule module,
      Provider<Application> appProvider,
      Provider<BuildInfo> buildInfoProvider) {
    return new BaseAnalyticsModule_ProvideFlurryTrackerFactory(module, appProvider, buildInfoProvider);
  }

  /**
   * Takes ready-made values rather than providers, so callers that already hold them can reach the
   * module without a factory.
   */
  public static FlurryTracker proxyProvideFlurryTracker(
      BaseAnalyticsModule instance,
      Application app,
      BuildInfo buildInfo) {
    // If the module returns null, this throws with the message below instead of returning it.
    return Preconditions.checkNotNull(
        instance.provideFlurryTracker(app, buildInfo),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
