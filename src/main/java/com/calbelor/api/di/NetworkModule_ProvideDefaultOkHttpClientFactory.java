/*
 * Turns an OkHttpClient.Builder into an OkHttpClient. get() fetches a builder and hands it to
 * NetworkModule.provideDefaultOkHttpClient, and proxyProvideDefaultOkHttpClient refuses a null
 * client.
 */
package com.calbelor.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideDefaultOkHttpClientFactory implements Factory<OkHttpClient> {
  public final NetworkModule module;

  public final Provider<OkHttpClient.Builder> builderProvider;

  public NetworkModule_ProvideDefaultOkHttpClientFactory(
      NetworkModule module,
      Provider<OkHttpClient.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public OkHttpClient get() {
    // A builder is fetched on each call, so every get() asks the module for a client again.
    return proxyProvideDefaultOkHttpClient(module, builderProvider.get());
  }

  public static NetworkModule_ProvideDefaultOkHttpClientFactory create(NetworkModule module,
      Provider<OkHttpClient.Builder> builderProvider) {
    return new NetworkModule_ProvideDefaultOkHttpClientFactory(module, builderProvider);
  }

  public static OkHttpClient proxyProvideDefaultOkHttpClient(NetworkModule instance,
      OkHttpClient.Builder builder) {
    // Null from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDefaultOkHttpClient(builder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
