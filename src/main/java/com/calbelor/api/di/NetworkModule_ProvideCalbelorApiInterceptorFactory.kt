/*
 * Builds the header interceptor for API requests. The application, analytics ids, affiliate
 * marker, app type, token and host are bundled into HlClientDeviceInfoParams, which feeds the
 * ClientDeviceInfoHeaderBuilder passed to CalbelorApiInterceptor.
 */
package com.calbelor.api.di

import android.app.Application

import com.calbelor.api.di.provider.AnalyticsIdsProvider
import com.calbelor.api.interceptor.CalbelorApiInterceptor
import com.calbelor.api.utils.HlClientDeviceInfoParams
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.network.ClientDeviceInfoHeaderBuilder

import javax.inject.Provider

class NetworkModule_ProvideCalbelorApiInterceptorFactory(
  @JvmField val module: NetworkModule,
  @JvmField val applicationProvider: javax.inject.Provider<Application>,
  @JvmField val analyticsIdsProvider: javax.inject.Provider<AnalyticsIdsProvider>,
  @JvmField val buildInfoProvider: javax.inject.Provider<BuildInfo>,
  @JvmField val tokenProvider: javax.inject.Provider<String>,
  @JvmField val hostProvider: javax.inject.Provider<String>
) : Provider<CalbelorApiInterceptor> {
  override fun get(): CalbelorApiInterceptor {
    val application = applicationProvider.get()
    val analyticsIdsProvider = analyticsIdsProvider.get()
    val buildInfo = buildInfoProvider.get()
    val token = tokenProvider.get()
    val host = hostProvider.get()
    // The token and host strings are passed as they are at this moment; strings are immutable, so
    // picking up a later change needs a new interceptor.
    return CalbelorApiInterceptor(
        ClientDeviceInfoHeaderBuilder(
            HlClientDeviceInfoParams(
                application,
                buildInfo.affiliateMarker,
                buildInfo.appType,
                token,
                host,
                analyticsIdsProvider
            )
        )
    )
  }
}
