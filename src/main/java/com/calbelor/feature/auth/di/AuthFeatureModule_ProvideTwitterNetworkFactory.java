/*
 * Produces a TwitterNetwork by passing the Application and BuildInfo from their providers to
 * AuthFeatureModule.provideTwitterNetwork. The providers are held from construction and read only
 * inside get(). Every get() resolves both values and calls the module again. A null return from
 * the module is converted into a NullPointerException.
 */
package com.calbelor.feature.auth.di;

import android.app.Application;

import com.ixdelia.utils.BuildInfo;
import com.jetradarmobile.sociallogin.twitter.TwitterNetwork;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthFeatureModule_ProvideTwitterNetworkFactory implements Factory<TwitterNetwork> {
  public final AuthFeatureModule module;

  public final Provider<Application> appProvider;

  public final Provider<BuildInfo> buildInfoProvider;

  public AuthFeatureModule_ProvideTwitterNetworkFactory(AuthFeatureModule module,
      Provider<Application> appProvider, Provider<BuildInfo> buildInfoProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  /**
   * The Application is resolved before BuildInfo, matching the order of the module method's
   * parameters.
   */
  @Override
  public TwitterNetwork get() {
    return proxyProvideTwitterNetwork(module, appProvider.get(), buildInfoProvider.get());
  }

  public static AuthFeatureModule_ProvideTwitterNetworkFactory create(AuthFeatureModule module,
      Provider<Application> appProvider, Provider<BuildInfo> buildInfoProvider) {
    return new AuthFeatureModule_ProvideTwitterNetworkFactory(module, appProvider, buildInfoProvider);
  }

  /**
   * Usable directly with resolved values. The null check makes the module's non-null contract fail
   * fast.
   */
  public static TwitterNetwork proxyProvideTwitterNetwork(AuthFeatureModule instance,
      Application app, BuildInfo buildInfo) {
    return Preconditions.checkNotNull(instance.provideTwitterNetwork(app, buildInfo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
