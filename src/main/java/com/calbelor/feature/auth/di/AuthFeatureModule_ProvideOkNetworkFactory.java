/*
 * Produces an OkNetwork by handing the BuildInfo from its provider to
 * AuthFeatureModule.provideOkNetwork. The provider is not touched until get() is called. Each call
 * looks it up again and calls the module again, so this factory keeps no instance between calls.
 */
package com.calbelor.feature.auth.di;

import com.ixdelia.utils.BuildInfo;
import com.jetradarmobile.sociallogin.odnoklassniki.OkNetwork;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthFeatureModule_ProvideOkNetworkFactory implements Factory<OkNetwork> {
  public final AuthFeatureModule module;

  public final Provider<BuildInfo> buildInfoProvider;

  public AuthFeatureModule_ProvideOkNetworkFactory(AuthFeatureModule module,
      Provider<BuildInfo> buildInfoProvider) {
    this.module = module;
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public OkNetwork get() {
    return proxyProvideOkNetwork(module, buildInfoProvider.get());
  }

  public static AuthFeatureModule_ProvideOkNetworkFactory create(AuthFeatureModule module,
      Provider<BuildInfo> buildInfoProvider) {
    return new AuthFeatureModule_ProvideOkNetworkFactory(module, buildInfoProvider);
  }

  /**
   * Accepts a resolved BuildInfo, so it can be used without a provider. A null from the module
   * raises a NullPointerException.
   */
  public static OkNetwork proxyProvideOkNetwork(AuthFeatureModule instance, BuildInfo buildInfo) {
    return Preconditions.checkNotNull(instance.provideOkNetwork(buildInfo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
