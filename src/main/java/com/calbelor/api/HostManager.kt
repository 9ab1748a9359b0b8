/*
 * Recomputes a host name on every read from the device form factor, the instant-app flag and the
 * postfix given at construction.
 */
package com.calbelor.api

import com.calbelor.utils.BuildInfo
import com.calbelor.utils.DeviceInfo

class HostManager(
    private val deviceInfo: DeviceInfo,
    private val buildInfo: BuildInfo,
    private val appNamePostfix: String
) {

    companion object {
        private const val backendHostSuffix = "stayfinder"
        private const val instantAppHostSuffix = ".instantapp"
    }

    val host: String
        get() {
            val deviceType = if (deviceInfo.isTablet) "tablet" else "phone"
            // The local name shadows the companion constant, hence the qualified reference.
            val instantAppHostSuffix = if (buildInfo.isInstant) HostManager.instantAppHostSuffix else ""
            // For example, a phone in a non-instant build with an empty postfix gives
            // "android.phone." followed by the backend suffix.
            return "android.$deviceType.$backendHostSuffix$instantAppHostSuffix$appNamePostfix"
        }
}
