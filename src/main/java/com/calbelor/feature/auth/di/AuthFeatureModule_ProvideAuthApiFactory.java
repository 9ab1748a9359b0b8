/*
 * Produces an AuthApi by pulling an OkHttpClient, BuildInfo and RxSchedulers from their providers
 * and handing them to AuthFeatureModule.provideAuthApi. create() and the constructor only store
 * the module and the providers, so nothing is resolved until get() runs. Each get() resolves all
 * three dependencies again and calls the module again. A null from the module is turned into a
 * NullPointerException.
 */
package com.calbelor.feature.auth.di;

import com.calbelor.feature.auth.api.AuthApi;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AuthFeatureModule_ProvideAuthApiFactory implements Factory<AuthApi> {
  public final AuthFeatureModule module;

  public final Provider<OkHttpClient> okhttpClientProvider;

  public final Provider<BuildInfo> buildInfoProvider;

  public final Provider<RxSchedulers> schedulersProvider;

  public AuthFeatureModule_ProvideAuthApiFactory(AuthFeatureModule module,
      Provider<OkHttpClient> okhttpClientProvider, Provider<BuildInfo> buildInfoProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.module = module;
    this.okhttpClientProvider = okhttpClientProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * The providers are read in argument order: client, then build info, then schedulers. A failing
   * provider therefore throws before the module method is ever called.
   */
  @Override
  public AuthApi get() {
    return proxyProvideAuthApi(module, okhttpClientProvider.get(), buildInfoProvider.get(), schedulersProvider.get());
  }

  public static AuthFeatureModule_ProvideAuthApiFactory create(AuthFeatureModule module,
      Provider<OkHttpClient> okhttpClientProvider, Provider<BuildInfo> buildInfoProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new AuthFeatureModule_ProvideAuthApiFactory(module, okhttpClientProvider, buildInfoProvider, schedulersProvider);
  }

  /**
   * Works on already-resolved values, so tests or other wiring can call it directly without
   * providers.
   */
  public static AuthApi proxyProvideAuthApi(AuthFeatureModule instance, OkHttpClient okhttpClient,
      BuildInfo buildInfo, RxSchedulers schedulers) {
    return Preconditions.checkNotNull(instance.provideAuthApi(okhttpClient, buildInfo, schedulers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
