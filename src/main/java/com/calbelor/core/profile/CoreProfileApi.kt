/*
 * Declares what the profile component exposes: only ProfilePreferences.
 */
package com.calbelor.core.profile

import com.calbelor.core.profile.preferences.ProfilePreferences

interface CoreProfileApi {
    fun profilePreferences(): ProfilePreferences
}
