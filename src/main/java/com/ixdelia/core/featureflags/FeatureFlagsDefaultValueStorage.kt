/*
 * Default-enabled feature ids read from the asset enabled_features.txt.
 */
package com.ixdelia.core.featureflags

import android.app.Application

class FeatureFlagsDefaultValueStorage(application: Application) {

    /**
     * Read once on first access; matches() needs the whole line, so only lines starting with //
     * are dropped, while blank lines stay.
     */
    val enabledFeatures: List<String> by lazy {
        application.assets.open("enabled_features.txt").reader().use { reader ->
            reader.readLines().filterNot { it.matches(COMMENT_REGEX) }
        }
    }

    companion object {
        private val COMMENT_REGEX = "//.*$".toRegex()
    }
}
