/*
 * Sorts a BuildInfo by its store string; both "google" and "instant" count as Google Play.
 */
package com.calbelor.utils

object Builds {

    @JvmStatic
    fun isGooglePlayBuild(buildInfo: BuildInfo) =
            buildInfo.store == "google" || buildInfo.store == "instant"
    @JvmStatic
    fun isChineseStoreBuild(buildInfo: BuildInfo) =
            buildInfo.store == "chinese"
}
