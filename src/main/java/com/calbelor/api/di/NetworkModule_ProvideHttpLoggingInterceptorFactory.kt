/*
 * Creates the HTTP logger and chooses its level from the build info at creation time.
 */
package com.calbelor.api.di

import com.ixdelia.utils.BuildInfo

import javax.inject.Provider

import okhttp3.logging.HttpLoggingInterceptor

class NetworkModule_ProvideHttpLoggingInterceptorFactory(
  @JvmField val module: NetworkModule,
  @JvmField val buildInfoProvider: javax.inject.Provider<BuildInfo>
) : Provider<HttpLoggingInterceptor> {
  override fun get(): HttpLoggingInterceptor {
    val buildInfo = buildInfoProvider.get()
    return HttpLoggingInterceptor(HttpLoggingInterceptorLogger()).apply {
      // Debug builds log request and response lines with headers but no bodies; other builds get
      // NONE, which logs nothing.
      level = if (buildInfo.debug) {
        HttpLoggingInterceptor.Level.HEADERS
      } else {
        HttpLoggingInterceptor.Level.NONE
      }
    }
  }
}
