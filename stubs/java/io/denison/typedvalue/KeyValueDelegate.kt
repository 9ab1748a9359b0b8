// Stand-in for the io.denison:typedvalue library (typed values over a key-value store), which no
// Maven registry here serves: only the members that the app calls, written from its callers.
package io.denison.typedvalue

/**
 * A key-value store that the typed values read and write; it tells its listeners which key changed.
 */
interface KeyValueDelegate {

    fun contains(key: String): Boolean

    fun getString(key: String, default: String): String

    fun putString(key: String, value: String)

    fun getInt(key: String, default: Int): Int

    fun putInt(key: String, value: Int)

    fun getLong(key: String, default: Long): Long

    fun putLong(key: String, value: Long)

    fun getBoolean(key: String, default: Boolean): Boolean

    fun putBoolean(key: String, value: Boolean)

    fun remove(key: String)

    fun addChangeListener(listener: (key: String) -> Unit)

    fun removeChangeListener(listener: (key: String) -> Unit)
}
