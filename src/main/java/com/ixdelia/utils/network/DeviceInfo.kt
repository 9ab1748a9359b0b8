package com.ixdelia.utils.network

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Looper
import android.provider.Settings
import com.jaredrummler.android.device.DeviceName

public class DeviceInfo(context: Context) {
    @SuppressLint("HardwareIds")
    public val deviceId: String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    public var deviceModel: String
    public val deviceType: String = "mobile"
    public val os: String = "android"
    public val osApiLevel: String = Build.VERSION.SDK_INT.toString()
    public val osVersion: String = Build.VERSION.RELEASE

    init {
        // Starts with the synchronous name. The lookup below may later replace it from another
        // thread.
        deviceModel = DeviceName.getDeviceName()

        val request = DeviceName.with(context.applicationContext)

        val callback = object : DeviceName.Callback {
            override fun onFinished(info: DeviceName.DeviceInfo, error: Exception?) {
                deviceModel = info.name
            }
        }

        // The request uses the Build values when it has neither codename nor model, and keeps the
        // lookup off the main thread: there it runs on a new thread, so deviceModel can change
        // after construction. Otherwise it blocks the caller.
        request.request(callback)
    }
}
