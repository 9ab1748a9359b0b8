/*
 * Supplies FirebaseRemoteConfig by passing a BuildInfo, fetched from its provider at call time, to
 * RemoteConfigModule.provideRemoteConfig. Each get repeats both steps, so a single instance per
 * component comes only from the DoubleCheck wrapper that DaggerRemoteConfigComponent adds.
 */
package com.calbelor.config.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ixdelia.utils.BuildInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteConfigModule_ProvideRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  public final RemoteConfigModule module;

  public final Provider<BuildInfo> buildInfoProvider;

  public RemoteConfigModule_ProvideRemoteConfigFactory(RemoteConfigModule module,
      Provider<BuildInfo> buildInfoProvider) {
    this.module = module;
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public FirebaseRemoteConfig get() {
    return proxyProvideRemoteConfig(module, buildInfoProvider.get());
  }

  public static RemoteConfigModule_ProvideRemoteConfigFactory create(RemoteConfigModule module,
      Provider<BuildInfo> buildInfoProvider) {
    return new RemoteConfigModule_ProvideRemoteConfigFactory(module, buildInfoProvider);
  }

  public static FirebaseRemoteConfig proxyProvideRemoteConfig(RemoteConfigModule instance,
      BuildInfo buildInfo) {
    // A null from provideRemoteConfig becomes a NullPointerException here instead of reaching
    // consumers.
    return Preconditions.checkNotNull(instance.provideRemoteConfig(buildInfo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
