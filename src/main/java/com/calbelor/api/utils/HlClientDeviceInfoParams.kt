/*
 * Extends the shared client device parameters with the API host and the Firebase instance id,
 * passing the other constructor values straight to the base class.
 */
package com.calbelor.api.utils

import android.content.Context
import com.calbelor.api.di.provider.AnalyticsIdsProvider
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.network.ClientDeviceInfoParams

class HlClientDeviceInfoParams(
    context: Context,
    affiliateMarker: String?,
    appType: BuildInfo.AppType,
    token: String,
    private val host: String,
    private val analyticsIdsProvider: AnalyticsIdsProvider
) : ClientDeviceInfoParams(
    context,
    affiliateMarker,
    appType,
    token
) {

    override fun getParams(source: String?): Map<String, String?> {
        // Map plus adds these two entries last, so they replace any base entries with the same
        // keys; the Firebase id is requested again on every call.
        return super.getParams(source) + mapOf(
            "host" to host,
            "firebase_instance_id" to analyticsIdsProvider.firebaseUserId()
        )
    }
}
