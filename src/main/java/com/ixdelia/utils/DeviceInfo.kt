/*
 * Caches device traits read from resources and from the current night-mode setting. The values are
 * read at construction and again only in onConfigurationChanged, so it must be called after a
 * configuration change to keep them current.
 */
package com.ixdelia.utils

import android.content.Context
import android.content.res.Configuration

import com.calbelor.R

class DeviceInfo(context: Context) {

    var isPhone: Boolean = context.resources.getBoolean(R.bool.is_phone)
    /**
     * isTablet is always the inverse of isPhone.
     */
    var isTablet: Boolean = !context.resources.getBoolean(R.bool.is_phone)
    var isRtl: Boolean = context.resources.getBoolean(R.bool.is_rtl)
    var isDarkMode: Boolean =
        (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

    fun onConfigurationChanged(context: Context) {
        isPhone = context.resources.getBoolean(R.bool.is_phone)
        isTablet = !context.resources.getBoolean(R.bool.is_phone)
        isRtl = context.resources.getBoolean(R.bool.is_rtl)
        isDarkMode = (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }
}
