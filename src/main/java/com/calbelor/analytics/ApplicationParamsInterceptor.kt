/*
 * Adds a shared set of app-level parameters to every event that passes through the statistics
 * interceptor chain. The app name and the store or instant-app marker are fixed once at
 * construction. The connection type is re-read on each intercept call. All three live in one map
 * that is merged into each event's parameters before the chain proceeds.
 */
package com.calbelor.analytics

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import cyvatix.common.statistics.api.StatisticsEvent
import cyvatix.common.statistics.api.StatisticsInterceptor
import cyvatix.common.statistics.api.StatisticsInterceptorChain
import cyvatix.common.statistics.api.StatisticsParam
import com.google.android.gms.common.wrappers.InstantApps
import com.ixdelia.utils.BuildInfo
import java.util.Locale

class ApplicationParamsInterceptor(
    private val application: Application,
    appType: BuildInfo.AppType,
    store: String
) : StatisticsInterceptor {

    /**
     * Shared across calls: App and AndroidBuild stay as set in init, and ConnectionType is
     * overwritten on each intercept.
     */
    private val additionalParams: MutableMap<StatisticsParam, Any> = mutableMapOf()

    init {
        val appName = when (appType) {
            BuildInfo.AppType.CYVATIX -> "Cyvatix"
            BuildInfo.AppType.IXDELIA -> "Ixdelia"
            BuildInfo.AppType.CALBELOR -> "Calbelor"
            BuildInfo.AppType.SDK -> "SDK"
        }
        // Lowercased with the default locale, so Calbelor becomes calbelor in most locales.
        additionalParams[StatisticsParam.App] = appName.toLowerCase(Locale.getDefault())
        // An instant-app run reports instantapp in place of the store value passed to the
        // constructor.
        val installerOrInstant = if (InstantApps.isInstantApp(application)) {
            "instantapp"
        } else {
            store
        }
        additionalParams[StatisticsParam.AndroidBuild] = installerOrInstant
    }

    /**
     * The chain must be a StatisticsInterceptorChain; any other Chain implementation makes this
     * cast throw ClassCastException.
     */
    override fun intercept(chain: StatisticsInterceptor.Chain): Map<StatisticsEvent, Map<StatisticsParam, Any>> =
        (chain as StatisticsInterceptorChain).run {
            // Transports are checked in the order Ethernet, Wi-Fi, Cellular, so a network that
            // reports both Wi-Fi and cellular is recorded as Wi-Fi. Null capabilities or any other
            // transport give Unknown.
            additionalParams[StatisticsParam.ConnectionType] = run {
                val connectivityManager =
                    application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkCapabilities =
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                when {
                    networkCapabilities == null -> "Unknown"
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "Ethernet"
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "Wi-Fi"
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "Cellular"
                    else -> "Unknown"
                }
            }
            // putAll changes each event's map in place and overwrites any same-named parameter the
            // event already carried, before proceed passes the events on.
            events.values.forEach { paramsExtra ->
                paramsExtra.putAll(additionalParams)
            }
            proceed(events)
        }
}
