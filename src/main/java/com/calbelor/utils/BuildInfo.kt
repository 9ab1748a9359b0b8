/*
 * Holds build details: the app flavour, the store channel and the instant flag. The package and
 * iOS identifiers stay private to the class.
 */
package com.calbelor.utils

data class BuildInfo(
        val appName: String,
        val appType: AppType,
        private val packageName: String,
        val isInstant: Boolean,
        val store: String,
        val marker: String,
        private val iosAppPackage: String,
        private val iosAppId: String) {

    enum class AppType {
        CYVATIX,
        IXDELIA,
        CALBELOR;
    }

}
