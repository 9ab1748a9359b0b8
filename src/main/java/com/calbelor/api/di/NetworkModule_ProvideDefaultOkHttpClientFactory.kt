/*
 * Builds the plain OkHttpClient from a builder taken from its provider, adding nothing to what
 * that builder already holds.
 */
package com.calbelor.api.di

import javax.inject.Provider

import okhttp3.OkHttpClient

class NetworkModule_ProvideDefaultOkHttpClientFactory(
  @JvmField val module: NetworkModule,
  @JvmField val builderProvider: javax.inject.Provider<OkHttpClient.Builder>
) : Provider<OkHttpClient> {
  override fun get(): OkHttpClient = builderProvider.get().build()
}
