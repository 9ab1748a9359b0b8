/*
 * Reports carrier and connection details from the telephony and connectivity system services. Both
 * services are looked up once at construction, and either may be null, in which case the methods
 * that use it return null.
 */
package com.calbelor.api.params

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager

class NetworkInfo(
    context: Context
) {
    private val connectivityManager: ConnectivityManager?

    private val telephonyManager: TelephonyManager?

    init {
        connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
    }

    fun carrierName(): String? {
        return telephonyManager?.networkOperatorName
    }

    /**
     * The operator string is the country code followed by the network code. Its first three digits
     * are the country code, so "310260" gives "310". Strings shorter than five characters yield
     * null.
     */
    fun mobileCountryCode(): String? {
        return telephonyManager?.let { telephonyManager ->
            val operator = telephonyManager.networkOperator
            if (operator.length >= 5) {
                operator.substring(0, 3)
            } else {
                null
            }
        }
    }

    fun mobileNetworkCode(): String? {
        return telephonyManager?.let { telephonyManager ->
            val operator = telephonyManager.networkOperator
            if (operator.length >= 5) {
                // Everything after the first three digits is the network code, so "310260" gives
                // "260".
                operator.substring(3)
            } else {
                null
            }
        }
    }

    fun network(): String? {
        return connectivityManager?.let { connectivityManager ->
            val networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
            // Mobile is checked before Wi-Fi, so a device with both connected or connecting
            // reports "3g". Because let is inline, these returns exit network() itself, not just
            // the lambda.
            if (networkInfo?.state == android.net.NetworkInfo.State.CONNECTED || networkInfo?.state == android.net.NetworkInfo.State.CONNECTING) {
                return "3g"
            }
            val wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
            if (wifiInfo?.state == android.net.NetworkInfo.State.CONNECTED || wifiInfo?.state == android.net.NetworkInfo.State.CONNECTING) {
                return "wifi"
            }
            return null
        }
    }
}
