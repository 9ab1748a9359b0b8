// Stand-in for the io.denison:typedvalue library (typed values over a key-value store), which no
// Maven registry here serves: only the members that the app calls, written from its callers.
package io.denison.typedvalue.delegate

import android.content.SharedPreferences

/**
 * Keeps the values in [preferences]; a change made through any editor of that file reaches the listeners.
 */
class PreferenceDelegate(private val preferences: SharedPreferences) : ListenersDelegate() {

    // SharedPreferences holds its listeners weakly: this field keeps this one alive.
    private val preferencesListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key != null) notifyChanged(key)
    }

    init {
        preferences.registerOnSharedPreferenceChangeListener(preferencesListener)
    }

    override fun contains(key: String): Boolean = preferences.contains(key)

    override fun getString(key: String, default: String): String = preferences.getString(key, default) ?: default

    override fun putString(key: String, value: String) = preferences.edit().putString(key, value).apply()

    override fun getInt(key: String, default: Int): Int = preferences.getInt(key, default)

    override fun putInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    override fun getLong(key: String, default: Long): Long = preferences.getLong(key, default)

    override fun putLong(key: String, value: Long) = preferences.edit().putLong(key, value).apply()

    override fun getBoolean(key: String, default: Boolean): Boolean = preferences.getBoolean(key, default)

    override fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    override fun remove(key: String) = preferences.edit().remove(key).apply()
}
