/*
 * Builds the developer feature availability object.
 */
package com.calbelor.dependencies

import com.calbelor.BuildConfig
import com.calbelor.core.developer.feature.DeveloperFeatureAvailability

object DeveloperFeatureAvailabilityFactory {

    /**
     * Developer settings are offered in debug builds.
     */
    fun create(): DeveloperFeatureAvailability = object : DeveloperFeatureAvailability {
        // BuildConfig.DEBUG is a build-time constant, so the answer never changes while the app
        // runs.
        override fun isAvailable(): Boolean = BuildConfig.DEBUG
    }
}
