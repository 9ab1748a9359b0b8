/*
 * Produces a MailRuNetwork by passing the BuildInfo from buildInfoProvider to
 * AuthFeatureModule.provideMailRuNetwork. Construction only stores references. The provider is
 * consulted and the module is invoked afresh on each get(), so no instance is retained by this
 * factory.
 */
package com.calbelor.feature.auth.di;

import com.ixdelia.utils.BuildInfo;
import com.jetradarmobile.sociallogin.mailru.MailRuNetwork;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthFeatureModule_ProvideMailRuNetworkFactory implements Factory<MailRuNetwork> {
  public final AuthFeatureModule module;

  public final Provider<BuildInfo> buildInfoProvider;

  public AuthFeatureModule_ProvideMailRuNetworkFactory(AuthFeatureModule module,
      Provider<BuildInfo> buildInfoProvider) {
    this.module = module;
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public MailRuNetwork get() {
    return proxyProvideMailRuNetwork(module, buildInfoProvider.get());
  }

  public static AuthFeatureModule_ProvideMailRuNetworkFactory create(AuthFeatureModule module,
      Provider<BuildInfo> buildInfoProvider) {
    return new AuthFeatureModule_ProvideMailRuNetworkFactory(module, buildInfoProvider);
  }

  /**
   * The module's result is checked for null. A null result throws a NullPointerException with the
   * message below instead of reaching the caller.
   */
  public static MailRuNetwork proxyProvideMailRuNetwork(AuthFeatureModule instance,
      BuildInfo buildInfo) {
    return Preconditions.checkNotNull(instance.provideMailRuNetwork(buildInfo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
