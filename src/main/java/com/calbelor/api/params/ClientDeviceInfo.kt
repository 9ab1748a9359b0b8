/*
 * Builds one semicolon-separated string of key=value pairs that describe the app, device, network,
 * host and token. App, device and network values are gathered once in the constructor into a fixed
 * map. That map drops null or empty entries and URL-encodes every value. toString copies the map
 * and adds analytics identifiers, which it reads fresh on each call.
 */
package com.calbelor.api.params

import android.content.Context
import com.calbelor.api.di.provider.AnalyticsIdsProvider
import timber.log.Timber
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class ClientDeviceInfo(
    context: Context,
    host: String,
    token: String,
    private val analyticsIdsProvider: AnalyticsIdsProvider
) {

    private val appInfo: AppInfo = AppInfo(context)

    private val deviceInfo: DeviceInfo = DeviceInfo(context)

    private val networkInfo: NetworkInfo = NetworkInfo(context)

    private val source = "search"

    private val defaultParams: Map<String, String>

    init {
        // Null or empty values are removed before encoding, so the !! below cannot fail. For
        // example, a device without telephony simply has no carrier or mobile-code keys.
        defaultParams = mapOf(
            "application_id" to appInfo.appId,
            "application" to appInfo.appName,
            "version" to appInfo.appVersion,
            "device_id" to deviceInfo.deviceId,
            "device_model" to deviceInfo.deviceModel,
            "type" to deviceInfo.deviceType,
            "os" to deviceInfo.os,
            "os_api_level" to deviceInfo.osApiLevel,
            "os_version" to deviceInfo.osVersion,
            "carrier_name" to networkInfo.carrierName(),
            "mobile_country_code" to networkInfo.mobileCountryCode(),
            "mobile_network_code" to networkInfo.mobileNetworkCode(),
            "network" to networkInfo.network(),
            "host" to host,
            "source" to source,
            "token" to token
        )
            .filterNot { it.value.isNullOrEmpty() }
            .mapValues { encode(it.value!!) }
    }

    override fun toString(): String {
        return defaultParams
            .toMutableMap()
            .apply {
                // Analytics ids are queried on every call, so ids that become available after
                // construction still appear; empty ids are skipped. The result looks like
                // "application_id=com.x; os=android".
                analyticsIdsProvider.amplitudeDeviceId()
                    ?.takeIf(String::isNotEmpty)
                    ?.apply { put("amplitude_device_id", encode(this)) }

                analyticsIdsProvider.firebaseUserId()
                    ?.takeIf(String::isNotEmpty)
                    ?.apply { put("firebase_instance_id", encode(this)) }
            }
            .map { "${it.key}=${it.value}" }
            .joinToString(separator = "; ")
    }

    fun encode(value: String): String {
        return try {
            URLEncoder.encode(value, "UTF-8")
        } catch (exception: UnsupportedEncodingException) {
            // On failure the value becomes an empty string, but its key is still kept in the
            // output.
            Timber.w(exception, "Failed to encode value: $value")
            ""
        }
    }
}
