/*
 * Creates a new OkHttpClient.Builder on each get(), with a 10-second connect timeout, a 90-second
 * read timeout and the cache from its provider.
 */
package com.calbelor.api.di

import com.ixdelia.utils.BuildInfo

import java.util.concurrent.TimeUnit

import javax.inject.Provider

import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class NetworkModule_ProvideOkHttpClientBuilderFactory(
  @JvmField val module: NetworkModule,
  @JvmField val buildInfoProvider: javax.inject.Provider<BuildInfo>,
  @JvmField val cacheProvider: javax.inject.Provider<Cache>,
  @JvmField val httpLoggingInterceptorProvider: javax.inject.Provider<HttpLoggingInterceptor>
) : Provider<OkHttpClient.Builder> {
  override fun get(): OkHttpClient.Builder {
    val buildInfo = buildInfoProvider.get()
    val cache = cacheProvider.get()
    val httpLoggingInterceptor = httpLoggingInterceptorProvider.get()
    return OkHttpClient.Builder().apply {
      connectTimeout(10, TimeUnit.SECONDS)
      readTimeout(90, TimeUnit.SECONDS)
      cache(cache)
      // Only debug builds get the logger as an application interceptor. They also get the module's
      // monitoring interceptor, when set, as a network interceptor that sees redirects too.
      if (buildInfo.debug) {
        addInterceptor(httpLoggingInterceptor)
        module.monitoringInterceptor?.let { addNetworkInterceptor(it) }
      }
    }
  }
}
