/*
 * Builds the OkHttpClient through ApiModule.provideOkHttpClient from a Cache and three
 * interceptors: the CalbelorApiInterceptor, an HttpLoggingInterceptor and the ForceABInterceptor.
 * get() calls provideInstance, which resolves the four providers and passes them to
 * proxyProvideOkHttpClient, where the module runs and a null client is rejected.
 * ApiModule_ProvideCalbelorApiFactory and ApiModule_ProvideShortUrlServiceFactory both take an
 * OkHttpClient provider, which this class can fill.
 */
package com.calbelor.dependencies;

import com.calbelor.api.ForceABInterceptor;
import com.calbelor.api.CalbelorApiInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<Cache> cacheProvider;

  /**
   * Can be filled by ApiModule_ProvideCalbelorApiInterceptorFactory, whose own get() resolves five
   * more providers, so one client build may trigger that whole chain.
   */
  private final Provider<CalbelorApiInterceptor> apiInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<ForceABInterceptor> forceABInterceptorProvider;

  public ApiModule_ProvideOkHttpClientFactory(
      ApiModule module,
      Provider<Cache> cacheProvider,
      Provider<CalbelorApiInterceptor> apiInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<ForceABInterceptor> forceABInterceptorProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.apiInterceptorProvider = apiInterceptorProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.forceABInterceptorProvider = forceABInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(
        module,
        cacheProvider,
        apiInterceptorProvider,
        httpLoggingInterceptorProvider,
        forceABInterceptorProvider);
  }

  public static OkHttpClient provideInstance(
      ApiModule module,
      Provider<Cache> cacheProvider,
      Provider<CalbelorApiInterceptor> apiInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<ForceABInterceptor> forceABInterceptorProvider) {
    // Resolution runs in argument order: cache, API interceptor, logging interceptor, then ForceAB
    // interceptor; a throw from any of them leaves the module uncalled.
    return proxyProvideOkHttpClient(
        module,
        cacheProvider.get(),
        apiInterceptorProvider.get(),
        httpLoggingInterceptorProvider.get(),
        forceABInterceptorProvider.get());
  }

  public static ApiModule_ProvideOkHttpClientFactory create(
      ApiModule module,
      Provider<Cache> cacheProvider,
      Provider<CalbelorApiInterceptor> apiInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<ForceABInterceptor> forceABInterceptorProvider) {
    return new ApiModule_ProvideOkHttpClientFactory(
        module,
        cacheProvider,
        apiInterceptorProvider,
        httpLoggingInterceptorProvider,
        forceABInterceptorProvider);
  }

  /**
   * How the interceptors are ordered on the client is left to the module; this method only passes
   * them along.
   */
  public static OkHttpClient proxyProvideOkHttpClient(
      ApiModule instance,
      Cache cache,
      CalbelorApiInterceptor interceptor,
      HttpLoggingInterceptor loggingInterceptor,
      ForceABInterceptor forceABInterceptor) {
    return Preconditions.checkNotNull(
        instance.provideOkHttpClient(cache, interceptor, loggingInterceptor, forceABInterceptor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
