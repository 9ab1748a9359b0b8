/*
 * Supplies a FlurryTracker by calling AnalyticsModule.provideFlurryAnalytics with the Application
 * and a BuildInfo. get() runs the static provideInstance, which resolves appProvider and then
 * buildInfoProvider and passes the values to proxyProvideFlurryAnalytics. That method calls the
 * module and throws a NullPointerException with a fixed message if the module returns null, so
 * injection sites never receive null from here.
 */
package com.calbelor.dependencies;

import android.app.Application;

import com.calbelor.analytics.network.FlurryTracker;
import com.calbelor.utils.BuildInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideFlurryAnalyticsFactory
    implements Factory<FlurryTracker> {
  private final AnalyticsModule module;

  private final Provider<Application> appProvider;

  /**
   * Resolved on each get(); no BuildInfo is held between calls.
   */
  private final Provider<BuildInfo> buildInfoProvider;

  public AnalyticsModule_ProvideFlurryAnalyticsFactory(
      AnalyticsModule module,
      Provider<Application> appProvider,
      Provider<BuildInfo> buildInfoProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public FlurryTracker get() {
    return provideInstance(module, appProvider, buildInfoProvider);
  }

  public static FlurryTracker provideInstance(
      AnalyticsModule module, Provider<Application> appProvider, Provider<BuildInfo> buildInfoProvider) {
    return proxyProvideFlurryAnalytics(module, appProvider.get(), buildInfoProvider.get());
  }

  public static AnalyticsModule_ProvideFlurryAnalyticsFactory create(
      AnalyticsModule module,
      Provider<Application> appProvider,
      Provider<BuildInfo> buildInfoProvider) {
    // Only stores references; the module is first called on get().
    return new AnalyticsModule_ProvideFlurryAnalyticsFactory(module, appProvider, buildInfoProvider);
  }

  public static FlurryTracker proxyProvideFlurryAnalytics(
      AnalyticsModule instance, Application app, BuildInfo buildInfo) {
    return Preconditions.checkNotNull(
        instance.provideFlurryAnalytics(app, buildInfo),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
