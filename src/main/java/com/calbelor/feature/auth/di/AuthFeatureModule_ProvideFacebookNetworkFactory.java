/*
 * Produces a FacebookNetwork by passing the Application and BuildInfo from their providers to
 * AuthFeatureModule.provideFacebookNetwork. Both providers are stored at construction and queried
 * only inside get(), once per call. Each get() therefore invokes the module anew. A null result
 * from the module raises a NullPointerException rather than being returned.
 */
package com.calbelor.feature.auth.di;

import android.app.Application;

import com.ixdelia.utils.BuildInfo;
import com.jetradarmobile.sociallogin.facebook.FacebookNetwork;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthFeatureModule_ProvideFacebookNetworkFactory implements Factory<FacebookNetwork> {
  public final AuthFeatureModule module;

  public final Provider<Application> appProvider;

  public final Provider<BuildInfo> buildInfoProvider;

  public AuthFeatureModule_ProvideFacebookNetworkFactory(AuthFeatureModule module,
      Provider<Application> appProvider, Provider<BuildInfo> buildInfoProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public FacebookNetwork get() {
    return proxyProvideFacebookNetwork(module, appProvider.get(), buildInfoProvider.get());
  }

  public static AuthFeatureModule_ProvideFacebookNetworkFactory create(AuthFeatureModule module,
      Provider<Application> appProvider, Provider<BuildInfo> buildInfoProvider) {
    return new AuthFeatureModule_ProvideFacebookNetworkFactory(module, appProvider, buildInfoProvider);
  }

  /**
   * Takes resolved values, so it can be called directly with an Application and BuildInfo,
   * bypassing the providers.
   */
  public static FacebookNetwork proxyProvideFacebookNetwork(AuthFeatureModule instance,
      Application app, BuildInfo buildInfo) {
    return Preconditions.checkNotNull(instance.provideFacebookNetwork(app, buildInfo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
