/*
 * Supplies a NetworkErrorHandler by passing AppAnalytics to
 * AdditionalNetworkDependenciesModule.provideNetworkErrorHandler and rejecting a null result.
 */
package com.calbelor.dependencies.impl;

import com.calbelor.analytics.app.AppAnalytics;
import com.calbelor.api.error.NetworkErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdditionalNetworkDependenciesModule_ProvideNetworkErrorHandlerFactory implements Factory<NetworkErrorHandler> {
  /**
   * No constructor sets these public fields, so both must be assigned before get() is called;
   * otherwise get() dereferences null.
   */
  public Provider<AppAnalytics> appAnalyticsProvider;

  public AdditionalNetworkDependenciesModule module;

  @Override
  public NetworkErrorHandler get() {
    return proxyProvideNetworkErrorHandler(module, appAnalyticsProvider.get());
  }

  public static NetworkErrorHandler proxyProvideNetworkErrorHandler(
      AdditionalNetworkDependenciesModule instance, AppAnalytics appAnalytics) {
    return Preconditions.checkNotNull(instance.provideNetworkErrorHandler(appAnalytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
