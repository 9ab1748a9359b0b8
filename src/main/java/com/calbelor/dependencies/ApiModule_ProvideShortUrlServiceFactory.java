/*
 * Creates ShortUrlService by calling ApiModule.provideShortUrlService with an OkHttpClient and a
 * Retrofit CallAdapter.Factory. get() hands off to provideInstance, which resolves clientProvider
 * and then callAdapterFactoryProvider before calling proxyProvideShortUrlService; there the module
 * result is checked and a null return throws. ApiModule_ProvideUrlShortenerFactory takes a
 * ShortUrlService provider, which this class can fill.
 */
package com.calbelor.dependencies;

import com.calbelor.api.ShortUrlService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;

public final class ApiModule_ProvideShortUrlServiceFactory implements Factory<ShortUrlService> {
  private final ApiModule module;

  /**
   * Takes the same client type as the CalbelorApi factory; whether they share one client depends
   * on the provider wired in.
   */
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<CallAdapter.Factory> callAdapterFactoryProvider;

  public ApiModule_ProvideShortUrlServiceFactory(
      ApiModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
  }

  @Override
  public ShortUrlService get() {
    return provideInstance(module, clientProvider, callAdapterFactoryProvider);
  }

  public static ShortUrlService provideInstance(
      ApiModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider) {
    return proxyProvideShortUrlService(
        module, clientProvider.get(), callAdapterFactoryProvider.get());
  }

  /**
   * Wires references only; no client is built until get().
   */
  public static ApiModule_ProvideShortUrlServiceFactory create(
      ApiModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider) {
    return new ApiModule_ProvideShortUrlServiceFactory(
        module, clientProvider, callAdapterFactoryProvider);
  }

  public static ShortUrlService proxyProvideShortUrlService(
      ApiModule instance, OkHttpClient client, CallAdapter.Factory callFactory) {
    return Preconditions.checkNotNull(
        instance.provideShortUrlService(client, callFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
