/*
 * Produces a LineNetwork by reading BuildInfo from its provider and passing it to
 * AuthFeatureModule.provideLineNetwork. The factory stores only the module and the provider. Every
 * get() repeats both the provider lookup and the module call, so repeated calls may yield separate
 * instances.
 */
package com.calbelor.feature.auth.di;

import com.ixdelia.utils.BuildInfo;
import com.jetradarmobile.sociallogin.line.LineNetwork;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthFeatureModule_ProvideLineNetworkFactory implements Factory<LineNetwork> {
  public final AuthFeatureModule module;

  public final Provider<BuildInfo> buildInfoProvider;

  public AuthFeatureModule_ProvideLineNetworkFactory(AuthFeatureModule module,
      Provider<BuildInfo> buildInfoProvider) {
    this.module = module;
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public LineNetwork get() {
    return proxyProvideLineNetwork(module, buildInfoProvider.get());
  }

  public static AuthFeatureModule_ProvideLineNetworkFactory create(AuthFeatureModule module,
      Provider<BuildInfo> buildInfoProvider) {
    return new AuthFeatureModule_ProvideLineNetworkFactory(module, buildInfoProvider);
  }

  /**
   * Callers holding a BuildInfo can use this directly. A null return from the module becomes a
   * NullPointerException here.
   */
  public static LineNetwork proxyProvideLineNetwork(AuthFeatureModule instance,
      BuildInfo buildInfo) {
    return Preconditions.checkNotNull(instance.provideLineNetwork(buildInfo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
