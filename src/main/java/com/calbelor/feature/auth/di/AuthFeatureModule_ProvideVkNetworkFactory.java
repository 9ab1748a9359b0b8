/*
 * Produces a VkNetwork by handing the Application and BuildInfo from their providers to
 * AuthFeatureModule.provideVkNetwork. Nothing is resolved at construction. Each get() queries both
 * providers and calls the module once more, so no VkNetwork is cached by this class. A null result
 * from the module throws a NullPointerException.
 */
package com.calbelor.feature.auth.di;

import android.app.Application;

import com.ixdelia.utils.BuildInfo;
import com.jetradarmobile.sociallogin.vkontakte.VkNetwork;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthFeatureModule_ProvideVkNetworkFactory implements Factory<VkNetwork> {
  public final AuthFeatureModule module;

  public final Provider<Application> appProvider;

  public final Provider<BuildInfo> buildInfoProvider;

  public AuthFeatureModule_ProvideVkNetworkFactory(AuthFeatureModule module,
      Provider<Application> appProvider, Provider<BuildInfo> buildInfoProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public VkNetwork get() {
    return proxyProvideVkNetwork(module, appProvider.get(), buildInfoProvider.get());
  }

  public static AuthFeatureModule_ProvideVkNetworkFactory create(AuthFeatureModule module,
      Provider<Application> appProvider, Provider<BuildInfo> buildInfoProvider) {
    return new AuthFeatureModule_ProvideVkNetworkFactory(module, appProvider, buildInfoProvider);
  }

  /**
   * Takes resolved arguments, so it can be called without providers. The null check guarantees a
   * non-null VkNetwork or an exception.
   */
  public static VkNetwork proxyProvideVkNetwork(AuthFeatureModule instance, Application app,
      BuildInfo buildInfo) {
    return Preconditions.checkNotNull(instance.provideVkNetwork(app, buildInfo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
