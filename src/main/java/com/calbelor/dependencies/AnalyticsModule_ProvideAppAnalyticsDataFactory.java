/*
 * Supplies AppAnalyticsData by calling the no-argument AnalyticsModule.provideAppAnalyticsData
 * through a static proxy that turns a null result into a NullPointerException. It holds no
 * providers, so get() simply reaches the module through provideInstance and the proxy, and each
 * call invokes the module method again.
 */
package com.calbelor.dependencies;

import com.calbelor.analytics.app.AppAnalyticsData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsModule_ProvideAppAnalyticsDataFactory implements Factory<AppAnalyticsData> {
  private final AnalyticsModule module;

  public AnalyticsModule_ProvideAppAnalyticsDataFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public AppAnalyticsData get() {
    return provideInstance(module);
  }

  public static AppAnalyticsData provideInstance(AnalyticsModule module) {
    return proxyProvideAppAnalyticsData(module);
  }

  public static AnalyticsModule_ProvideAppAnalyticsDataFactory create(AnalyticsModule module) {
    return new AnalyticsModule_ProvideAppAnalyticsDataFactory(module);
  }

  public static AppAnalyticsData proxyProvideAppAnalyticsData(AnalyticsModule instance) {
    return Preconditions.checkNotNull(instance.provideAppAnalyticsData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
