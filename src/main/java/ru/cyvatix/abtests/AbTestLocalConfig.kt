/*
 * Keeps local A/B state-name overrides, keyed by test key, in a private SharedPreferences file
 * that put writes and clear empties in any build.
 */
package ru.cyvatix.abtests

import android.content.Context
import androidx.core.content.edit

class AbTestLocalConfig(
    context: Context,
    private val isDebug: Boolean
) {

    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun clear() {
        prefs.edit { clear() }
    }

    // Local overrides are only honoured in debug builds
    fun getString(key: String): String? =
        if (isDebug) prefs.getString(key, null) else null

    fun put(key: String, value: String?) {
        // A null value removes the key, so the test falls back to remote config.
        prefs.edit { if (value != null) putString(key, value) else remove(key) }
    }

    private companion object {
        private const val PREFS_NAME = "ab-tests-local-config"
    }
}
