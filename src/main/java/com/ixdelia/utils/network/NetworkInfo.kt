/*
 * Resolves the connectivity and telephony system services once from the context; either is null
 * when the service is unavailable, so callers must check before use.
 */
package com.ixdelia.utils.network

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat

public class NetworkInfo(context: Context) {
    public val applicationContext: Context = context.applicationContext
    public val connectivityManager: ConnectivityManager? =
        ContextCompat.getSystemService(context, ConnectivityManager::class.java)
    public val telephonyManager: TelephonyManager? =
        ContextCompat.getSystemService(context, TelephonyManager::class.java)
}
