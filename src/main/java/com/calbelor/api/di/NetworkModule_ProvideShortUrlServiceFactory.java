/*
 * Dagger Factory that builds the ShortUrlService by passing an OkHttpClient, a Retrofit
 * CallAdapter.Factory and DeveloperPreferences to NetworkModule.provideShortUrlService. Unlike the
 * account service factory, it receives an already built client rather than a builder, and no
 * interceptors. get() resolves all three Providers on each call and passes the results to the
 * static proxy. The proxy throws a NullPointerException with a fixed message if the module returns
 * null.
 */
package com.calbelor.api.di;

import com.calbelor.api.shortener.ShortUrlService;
import com.calbelor.core.developer.preferences.DeveloperPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;

public final class NetworkModule_ProvideShortUrlServiceFactory implements Factory<ShortUrlService> {
  public final NetworkModule module;

  public final Provider<OkHttpClient> defaultOkHttpClientProvider;

  public final Provider<CallAdapter.Factory> callAdapterFactoryProvider;

  public final Provider<DeveloperPreferences> developerPreferencesProvider;

  public NetworkModule_ProvideShortUrlServiceFactory(NetworkModule module,
      Provider<OkHttpClient> defaultOkHttpClientProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider) {
    this.module = module;
    this.defaultOkHttpClientProvider = defaultOkHttpClientProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    this.developerPreferencesProvider = developerPreferencesProvider;
  }

  @Override
  public ShortUrlService get() {
    // The Providers are read in constructor order on every call, and no instance is kept between
    // calls.
    return proxyProvideShortUrlService(module, defaultOkHttpClientProvider.get(), callAdapterFactoryProvider.get(), developerPreferencesProvider.get());
  }

  public static NetworkModule_ProvideShortUrlServiceFactory create(NetworkModule module,
      Provider<OkHttpClient> defaultOkHttpClientProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider) {
    return new NetworkModule_ProvideShortUrlServiceFactory(module, defaultOkHttpClientProvider, callAdapterFactoryProvider, developerPreferencesProvider);
  }

  /**
   * This static form lets callers supply concrete objects directly, and its null check is the same
   * one get() relies on.
   */
  public static ShortUrlService proxyProvideShortUrlService(NetworkModule instance,
      OkHttpClient defaultOkHttpClient, CallAdapter.Factory callAdapterFactory,
      DeveloperPreferences developerPreferences) {
    return Preconditions.checkNotNull(instance.provideShortUrlService(defaultOkHttpClient, callAdapterFactory, developerPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
