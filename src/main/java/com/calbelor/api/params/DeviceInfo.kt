/*
 * Collects device identity once at construction: the nullable secure Android ID, a readable model
 * name from DeviceName, fixed type and OS labels, and the SDK level and release string.
 */
package com.calbelor.api.params

import android.content.Context
import android.os.Build
import android.provider.Settings
import com.jaredrummler.android.device.DeviceName

class DeviceInfo(
    context: Context
) {

    val deviceId: String?

    val deviceModel: String

    val deviceType: String

    val os: String

    val osApiLevel: String

    val osVersion: String

    init {
        deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        deviceModel = DeviceName.getDeviceName()
        deviceType = "mobile"
        os = "android"
        osApiLevel = Build.VERSION.SDK_INT.toString()
        osVersion = Build.VERSION.RELEASE
    }
}
