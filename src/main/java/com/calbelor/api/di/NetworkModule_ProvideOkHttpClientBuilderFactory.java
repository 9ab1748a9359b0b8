/*
 * Supplies an OkHttpClient.Builder from BuildInfo, an okhttp3 Cache and an HttpLoggingInterceptor,
 * which get() fetches and passes to NetworkModule.provideOkHttpClientBuilder. By type, the Cache
 * and the interceptor are what the cache and logging factories in this package produce. The
 * builder it returns is what the default client factory and the CalbelorApi factory take.
 */
package com.calbelor.api.di;

import com.ixdelia.utils.BuildInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideOkHttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
  public final NetworkModule module;

  public final Provider<BuildInfo> buildInfoProvider;

  public final Provider<Cache> cacheProvider;

  public final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public NetworkModule_ProvideOkHttpClientBuilderFactory(
      NetworkModule module,
      Provider<BuildInfo> buildInfoProvider,
      Provider<Cache> cacheProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.module = module;
    this.buildInfoProvider = buildInfoProvider;
    this.cacheProvider = cacheProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    // Values are read in the order BuildInfo, Cache, logging interceptor. A failure in any of them
    // stops the call before the module runs.
    return proxyProvideOkHttpClientBuilder(module, buildInfoProvider.get(), cacheProvider.get(), httpLoggingInterceptorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientBuilderFactory create(NetworkModule module,
      Provider<BuildInfo> buildInfoProvider, Provider<Cache> cacheProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpClientBuilderFactory(module, buildInfoProvider, cacheProvider, httpLoggingInterceptorProvider);
  }

  public static OkHttpClient.Builder proxyProvideOkHttpClientBuilder(NetworkModule instance,
      BuildInfo buildInfo, Cache cache, HttpLoggingInterceptor httpLoggingInterceptor) {
    // A null builder from the module raises NullPointerException with this message, so downstream
    // factories never receive null.
    return Preconditions.checkNotNull(instance.provideOkHttpClientBuilder(buildInfo, cache, httpLoggingInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
