package com.calbelor.dependencies.impl;

import com.calbelor.analytics.network.FirebaseTracker;
import com.calbelor.api.di.provider.AnalyticsIdsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * There is no constructor and the fields are mutable: module and the provider must be assigned
 * before get(), or get() throws NullPointerException.
 */
public final class AdditionalNetworkDependenciesModule_ProvideAnalyticsIdsProviderFactory implements Factory<AnalyticsIdsProvider> {
  public Provider<FirebaseTracker> firebaseTrackerProvider;

  public AdditionalNetworkDependenciesModule module;

  @Override
  public AnalyticsIdsProvider get() {
    return proxyProvideAnalyticsIdsProvider(module, firebaseTrackerProvider.get());
  }

  /**
   * A null from the module method fails here with the message below rather than later in a
   * consumer.
   */
  public static AnalyticsIdsProvider proxyProvideAnalyticsIdsProvider(
      AdditionalNetworkDependenciesModule instance, FirebaseTracker firebaseTracker) {
    return Preconditions.checkNotNull(instance.provideAnalyticsIdsProvider(firebaseTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
