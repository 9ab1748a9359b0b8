/*
 * Reads the app's package name, launcher label and installed version name from the given Context
 * once, at construction.
 */
package com.calbelor.api.params

import android.content.Context

class AppInfo(
    context: Context
) {
    val appId: String

    val appName: String

    val appVersion: String

    init {
        appId = context.packageName
        appName = context.getString(context.applicationInfo.labelRes)
        appVersion = context.packageManager.getPackageInfo(appId, 0).versionName
    }
}
