/*
 * Produces a GoogleNetwork from AuthFeatureModule.provideGoogleNetwork, whose only input is the
 * BuildInfo taken from buildInfoProvider. The provider is read lazily, once per get(). The module
 * is called on every get(), so nothing is cached here.
 */
package com.calbelor.feature.auth.di;

import com.ixdelia.utils.BuildInfo;
import com.jetradarmobile.sociallogin.google.GoogleNetwork;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthFeatureModule_ProvideGoogleNetworkFactory implements Factory<GoogleNetwork> {
  public final AuthFeatureModule module;

  public final Provider<BuildInfo> buildInfoProvider;

  public AuthFeatureModule_ProvideGoogleNetworkFactory(AuthFeatureModule module,
      Provider<BuildInfo> buildInfoProvider) {
    this.module = module;
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public GoogleNetwork get() {
    return proxyProvideGoogleNetwork(module, buildInfoProvider.get());
  }

  public static AuthFeatureModule_ProvideGoogleNetworkFactory create(AuthFeatureModule module,
      Provider<BuildInfo> buildInfoProvider) {
    return new AuthFeatureModule_ProvideGoogleNetworkFactory(module, buildInfoProvider);
  }

  /**
   * A null from the module method is rejected with a NullPointerException carrying the message
   * below, so get() never hands out null.
   */
  public static GoogleNetwork proxyProvideGoogleNetwork(AuthFeatureModule instance,
      BuildInfo buildInfo) {
    return Preconditions.checkNotNull(instance.provideGoogleNetwork(buildInfo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
