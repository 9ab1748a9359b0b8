/*
 * Declares the entry points through which callers obtain developer preferences and the developer
 * feature availability check.
 */
package com.calbelor.core.developer

import com.calbelor.core.developer.feature.DeveloperFeatureAvailability
import com.calbelor.core.developer.preferences.DeveloperPreferences

interface CoreDeveloperApi {
    fun developerPreferences(): DeveloperPreferences
    fun developerFeatureAvailability(): DeveloperFeatureAvailability
}
