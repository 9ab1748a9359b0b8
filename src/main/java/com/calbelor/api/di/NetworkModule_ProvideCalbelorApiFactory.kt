/*
 * Builds the main CalbelorApi. It pulls every dependency from its providers and adds the API
 * header interceptor as a network interceptor and the force-AB interceptor as an application
 * interceptor, plus the mock host interceptor in debug builds, then builds one client. A Retrofit
 * on the developer-preferences base URL, with the shared call adapter factory and
 * protobuf-then-Gson converters, is handed to CalbelorApi together with the app type, host and
 * token.
 */
package com.calbelor.api.di

import com.calbelor.api.CalbelorApi
import com.calbelor.api.interceptor.ForceABInterceptor
import com.calbelor.api.interceptor.CalbelorApiInterceptor
import com.calbelor.core.developer.preferences.DeveloperPreferences
import com.ixdelia.utils.BuildInfo

import javax.inject.Provider

import okhttp3.OkHttpClient

import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.protobuf.ProtoConverterFactory

import ru.cyvatix.networkmock.MockHostInterceptor

class NetworkModule_ProvideCalbelorApiFactory(
  @JvmField val module: NetworkModule,
  @JvmField val buildInfoProvider: javax.inject.Provider<BuildInfo>,
  @JvmField val clientBuilderProvider: javax.inject.Provider<OkHttpClient.Builder>,
  @JvmField val callAdapterFactoryProvider: javax.inject.Provider<CallAdapter.Factory>,
  @JvmField val developerPreferencesProvider: javax.inject.Provider<DeveloperPreferences>,
  @JvmField val apiInterceptorProvider: javax.inject.Provider<CalbelorApiInterceptor>,
  @JvmField val forceABInterceptorProvider: javax.inject.Provider<ForceABInterceptor>,
  @JvmField val tokenProvider: javax.inject.Provider<String>,
  @JvmField val hostProvider: javax.inject.Provider<String>
) : Provider<CalbelorApi> {
  /**
   * Every get() builds a new client and Retrofit; sharing one instance is left to the scoping
   * around this provider.
   */
  override fun get(): CalbelorApi {
    val buildInfo = buildInfoProvider.get()
    val clientBuilder = clientBuilderProvider.get()
    val callAdapterFactory = callAdapterFactoryProvider.get()
    val developerPreferences = developerPreferencesProvider.get()
    val apiInterceptor = apiInterceptorProvider.get()
    val forceABInterceptor = forceABInterceptorProvider.get()
    val token = tokenProvider.get()
    val host = hostProvider.get()

    clientBuilder
        .addNetworkInterceptor(apiInterceptor)
        .addInterceptor(forceABInterceptor)
    // Application interceptors run in the order they were added, so the mock host interceptor sees
    // requests after forceABInterceptor.
    if (buildInfo.debug) {
      clientBuilder.addInterceptor(MockHostInterceptor())
    }
    val client = clientBuilder.build()

    // The base URL is taken as it stands at this call; Retrofit rejects a URL whose path does not
    // end in '/'.
    val retrofit = Retrofit.Builder()
        .baseUrl(developerPreferences.getApiUrl().get())
        .client(client)
        .addCallAdapterFactory(callAdapterFactory)
        .addConverterFactory(ProtoConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
    return CalbelorApi(retrofit, buildInfo.appType, host, token)
  }
}
