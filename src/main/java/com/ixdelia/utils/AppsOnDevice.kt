package com.ixdelia.utils

import android.content.Context
import android.content.pm.PackageManager

object AppsOnDevice {

    /**
     * True when the package is installed; without a context nothing can be looked up, so false.
     */
    fun isInstalled(context: Context?, packageName: String): Boolean {
        val packageManager = context?.packageManager ?: return false
        return try {
            packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
