/*
 * Reads the app's package name, label and version details from the PackageManager once, at
 * construction, so each value stays fixed for the life of the instance.
 */
package com.ixdelia.utils.network

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build

public class AppInfo(context: Context) {
    public val appId: String = context.packageName
    public val appName: String =
        context.packageManager.getApplicationLabel(context.applicationInfo).toString()
    private val packageInfo: PackageInfo =
        context.packageManager.getPackageInfo(context.packageName, 0)
    /**
     * On API 28 and later the full long version code is read; older releases widen the int code.
     */
    @Suppress("DEPRECATION")
    private val appVersionCode: Long = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        packageInfo.longVersionCode
    } else {
        packageInfo.versionCode.toLong()
    }
    public val appVersionName: String? =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
}
