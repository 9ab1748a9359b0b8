/*
 * Reads the phone and RTL flags from boolean resources once, at construction; tablet is simply not
 * phone.
 */
package com.calbelor.utils

import android.content.Context

import com.calbelor.core.R

class DeviceInfo(app: Context) {

    val isPhone: Boolean = with(app.resources) {
        getBoolean(R.bool.hl_is_phone)
    }

    val isTablet: Boolean = !isPhone

    val isRtl = app.resources.getBoolean(R.bool.hl_is_rtl)
}
