/*
 * Builds an AccountApi directly. The client builder from its provider gets the API header
 * interceptor as a network interceptor and the JWT header interceptor as an application
 * interceptor. A client is then built, and a Retrofit is built on the base URL read from developer
 * preferences. Protobuf is registered before Gson, so protobuf message types are converted first
 * and Gson takes the rest. AccountApi receives the Retrofit itself.
 */
package com.calbelor.api.di

import com.calbelor.api.AccountApi
import com.calbelor.api.interceptor.CalbelorApiInterceptor
import com.calbelor.api.interceptor.JwtHeaderInterceptor
import com.calbelor.core.developer.preferences.DeveloperPreferences

import javax.inject.Provider

import okhttp3.OkHttpClient

import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.protobuf.ProtoConverterFactory

class NetworkModule_ProvideAccountApiFactory(
  @JvmField val module: NetworkModule,
  @JvmField val developerPreferencesProvider: javax.inject.Provider<DeveloperPreferences>,
  @JvmField val clientBuilderProvider: javax.inject.Provider<OkHttpClient.Builder>,
  @JvmField val callAdapterFactoryProvider: javax.inject.Provider<CallAdapter.Factory>,
  @JvmField val apiInterceptorProvider: javax.inject.Provider<CalbelorApiInterceptor>,
  @JvmField val jwtHeaderInterceptorProvider: javax.inject.Provider<JwtHeaderInterceptor>
) : Provider<AccountApi> {
  /**
   * Each get() builds a new OkHttpClient and Retrofit; sharing one instance is left to whatever
   * scoping wraps this provider.
   */
  override fun get(): AccountApi {
    val developerPreferences = developerPreferencesProvider.get()
    val clientBuilder = clientBuilderProvider.get()
    val callAdapterFactory = callAdapterFactoryProvider.get()
    val apiInterceptor = apiInterceptorProvider.get()
    val jwtHeaderInterceptor = jwtHeaderInterceptorProvider.get()

    clientBuilder
        .addNetworkInterceptor(apiInterceptor)
        .addInterceptor(jwtHeaderInterceptor)
    val client = clientBuilder.build()

    val retrofit = Retrofit.Builder()
        .baseUrl(developerPreferences.getApiUrl().get())
        .client(client)
        .addCallAdapterFactory(callAdapterFactory)
        .addConverterFactory(ProtoConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
    return AccountApi(retrofit)
  }
}
