// Stand-in for the io.denison:typedvalue library (typed values over a key-value store), which no
// Maven registry here serves: only the members that the app calls, written from its callers.
package io.denison.typedvalue.delegate

import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the values in memory, in [map] (no null values).
 */
class MapDelegate(val map: MutableMap<String, Any> = ConcurrentHashMap()) : ListenersDelegate() {

    override fun contains(key: String): Boolean = map.containsKey(key)

    override fun getString(key: String, default: String): String = map[key] as? String ?: default

    override fun putString(key: String, value: String) = put(key, value)

    override fun getInt(key: String, default: Int): Int = map[key] as? Int ?: default

    override fun putInt(key: String, value: Int) = put(key, value)

    override fun getLong(key: String, default: Long): Long = map[key] as? Long ?: default

    override fun putLong(key: String, value: Long) = put(key, value)

    override fun getBoolean(key: String, default: Boolean): Boolean = map[key] as? Boolean ?: default

    override fun putBoolean(key: String, value: Boolean) = put(key, value)

    override fun remove(key: String) {
        map.remove(key)
        notifyChanged(key)
    }

    private fun put(key: String, value: Any) {
        map[key] = value
        notifyChanged(key)
    }
}
