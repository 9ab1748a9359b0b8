package com.calbelor.dependencies

import com.calbelor.core.developer.feature.DeveloperFeatureAvailability

object DeveloperFeatureAvailabilityFactory {

    /**
     * Developer settings are not offered: DeveloperScreenNavigatorImpl opens no screen.
     */
    fun create(): DeveloperFeatureAvailability = object : DeveloperFeatureAvailability {
        override fun isAvailable(): Boolean = false
    }
}
