/*
 * Creates the HTTP disk cache in an "http" folder under the app cache directory, capped at 30 *
 * 1024 * 1024 = 31,457,280 bytes.
 */
package com.calbelor.api.di

import android.app.Application

import java.io.File

import javax.inject.Provider

import okhttp3.Cache

class NetworkModule_ProvideHttpCacheFactory(
  @JvmField val module: NetworkModule,
  @JvmField val applicationProvider: javax.inject.Provider<Application>
) : Provider<Cache> {
  override fun get(): Cache {
    val application = applicationProvider.get()
    val cacheSize = 30 * 1024 * 1024L // 30 MiB
    return Cache(File(application.cacheDir, "http"), cacheSize)
  }
}
