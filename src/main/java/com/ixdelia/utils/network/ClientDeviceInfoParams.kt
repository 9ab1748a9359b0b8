/*
 * Gathers app, device and network facts into a flat map of request parameters. The constructor
 * builds AppInfo, DeviceInfo and NetworkInfo from the context once, and getParams reads them on
 * each call, along with the marker, app type and token passed in. The connection type is probed
 * again on every call. Values that cannot be read stay in the map as null rather than being
 * dropped.
 */
package com.ixdelia.utils.network

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.NetworkCapabilities
import androidx.core.content.ContextCompat
import com.ixdelia.utils.BuildInfo

public open class ClientDeviceInfoParams(
    context: Context,
    public val affiliateMarker: String?,
    public val appType: BuildInfo.AppType,
    public val token: String
) {
    public val appInfo: AppInfo = AppInfo(context)
    public val deviceInfo: DeviceInfo = DeviceInfo(context)
    public val networkInfo: NetworkInfo = NetworkInfo(context)

    public open fun getParams(source: String?): Map<String, String?> {
        // Connection type is only reported when the network state permission is granted
        var connectionType: String? = null
        if (ContextCompat.checkSelfPermission(
                networkInfo.applicationContext,
                Manifest.permission.ACCESS_NETWORK_STATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val connectivityManager = networkInfo.connectivityManager
            if (connectivityManager != null) {
                val networkCapabilities =
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                if (networkCapabilities != null) {
                    // Wi-Fi takes precedence when both transports are present; cellular of any
                    // generation is reported as 3g, and any other transport leaves the value null.
                    connectionType = if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        "wifi"
                    } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        "3g"
                    } else {
                        null
                    }
                }
            }
        }
        return mapOf(
            "affiliate_marker" to affiliateMarker,
            "application_id" to appInfo.appId,
            "application" to when (appType) {
                BuildInfo.AppType.IXDELIA -> "Ixdelia"
                BuildInfo.AppType.SDK -> "sdk"
                else -> appInfo.appName
            },
            "version" to appInfo.appVersionName,
            "device_id" to deviceInfo.deviceId,
            "device_model" to deviceInfo.deviceModel,
            "type" to deviceInfo.deviceType,
            "os" to deviceInfo.os,
            "os_api_level" to deviceInfo.osApiLevel,
            "os_version" to deviceInfo.osVersion,
            "carrier_name" to networkInfo.telephonyManager?.networkOperatorName,
            "mobile_country_code" to networkInfo.telephonyManager?.networkOperator?.takeIf {
                // networkOperator is the MCC followed by the MNC, so 310260 gives country code 310
                // and network code 260; strings shorter than five characters give null for both.
                it.length >= 5
            }?.substring(0, 3),
            "mobile_network_code" to networkInfo.telephonyManager?.networkOperator?.takeIf {
                it.length >= 5
            }?.substring(3),
            "network" to connectionType,
            "source" to source,
            "token" to token
        )
    }
}
