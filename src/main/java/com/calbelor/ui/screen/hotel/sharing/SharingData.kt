/*
 * Holds a fixed set of three messaging app package names.
 */
package com.calbelor.ui.screen.hotel.sharing

internal object SharingData {

    @JvmField
    val APPROVED_APPS: Set<String> = setOf(
        "org.telegram.messenger",
        "com.Slack",
        "com.whatsapp"
    )

}
