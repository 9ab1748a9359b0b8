/*
 * Counts distinct items by storing the size of an in-memory set, which starts empty for each
 * instance.
 */
package com.calbelor.preferences.values

import io.denison.typedvalue.KeyValueDelegate
import io.denison.typedvalue.TypedValue

class UniqueCounterValue<T : Any>(delegate: KeyValueDelegate, key: String) : TypedValue<Int>(delegate, key, 0) {

    private val set = LinkedHashSet<T>()

    override fun get() = delegate.getInt(key, defaultValue)

    override fun set(value: Int) = delegate.putInt(key, value)

    fun addData(data: T) {
        set.add(data)
        // Duplicates leave the size unchanged; a fresh instance's first add overwrites any stored
        // count with 1.
        delegate.putInt(key, set.size)
    }

    operator fun contains(data: T) = set.contains(data)
}
