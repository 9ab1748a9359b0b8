/*
 * Composes a host identifier from the form factor, the instant-build flag and a fixed postfix.
 */
package com.calbelor.api.utils

import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.DeviceInfo

/**
 * Example: a tablet instant build gives android.tablet.calbelor.instantapp followed by
 * appNamePostfix.
 */
class HostManager(
    private val deviceInfo: DeviceInfo,
    private val buildInfo: BuildInfo,
    private val appNamePostfix: String
) {

    fun getHost(): String {
        val deviceName = if (deviceInfo.isTablet) "tablet" else "phone"
        val instantApp = if (buildInfo.isInstant) ".instantapp" else ""
        // A phone build that is not instant gives android.phone.calbelor followed directly by the
        // postfix, with no separator added.
        return "android.$deviceName.calbelor$instantApp$appNamePostfix"
    }

    companion object
}
