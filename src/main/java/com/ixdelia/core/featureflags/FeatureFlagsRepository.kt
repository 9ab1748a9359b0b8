/*
 * Decides whether a feature flag is on, checking in order: a stored override (read only when the
 * override storage reports debug), the dev-build default, then the default set of enabled
 * features.
 */
package com.ixdelia.core.featureflags

class FeatureFlagsRepository(val overriddenValueStorage: FeatureFlagsOverriddenValueStorage,
                             val defaultValueStorage: FeatureFlagsDefaultValueStorage,
                             val isDevBuild: Boolean) {

    fun isEnabled(flag: FeatureFlag): Boolean {
        val id = flag.id
        // The contains check is needed because getBoolean's false fallback can't be told apart
        // from an override that is set to false.
        val overriddenValue: Boolean? = if (overriddenValueStorage.isDebug &&
            overriddenValueStorage.prefs.contains(id)) {
            overriddenValueStorage.prefs.getBoolean(id, false)
        } else null

        return when {
            overriddenValue != null -> overriddenValue
            flag.enabledByDefaultForDevBuild && isDevBuild -> true
            else -> defaultValueStorage.enabledFeatures.contains(flag.id)
        }
    }

}
