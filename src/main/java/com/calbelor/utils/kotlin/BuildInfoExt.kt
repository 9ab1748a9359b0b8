/*
 * Classifies a build by comparing its store string.
 */
package com.calbelor.utils.kotlin

import com.ixdelia.utils.BuildInfo

val BuildInfo.isGooglePlayBuild get() = store == "google" || store == "instant"

val BuildInfo.isChineseStoreBuild get() = store == "chinese"
