/*
 * Produces a WeChatNetwork from AuthFeatureModule.provideWeChatNetwork, feeding it the BuildInfo
 * obtained from buildInfoProvider. Only references are stored at construction. The provider is
 * read and the module is called on every get(), so each request is served fresh.
 */
package com.calbelor.feature.auth.di;

import com.ixdelia.utils.BuildInfo;
import com.jetradarmobile.sociallogin.wechat.WeChatNetwork;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthFeatureModule_ProvideWeChatNetworkFactory implements Factory<WeChatNetwork> {
  public final AuthFeatureModule module;

  public final Provider<BuildInfo> buildInfoProvider;

  public AuthFeatureModule_ProvideWeChatNetworkFactory(AuthFeatureModule module,
      Provider<BuildInfo> buildInfoProvider) {
    this.module = module;
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public WeChatNetwork get() {
    return proxyProvideWeChatNetwork(module, buildInfoProvider.get());
  }

  public static AuthFeatureModule_ProvideWeChatNetworkFactory create(AuthFeatureModule module,
      Provider<BuildInfo> buildInfoProvider) {
    return new AuthFeatureModule_ProvideWeChatNetworkFactory(module, buildInfoProvider);
  }

  /**
   * A null from the module is rejected with a NullPointerException carrying the message below, so
   * callers never receive null.
   */
  public static WeChatNetwork proxyProvideWeChatNetwork(AuthFeatureModule instance,
      BuildInfo buildInfo) {
    return Preconditions.checkNotNull(instance.provideWeChatNetwork(buildInfo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
