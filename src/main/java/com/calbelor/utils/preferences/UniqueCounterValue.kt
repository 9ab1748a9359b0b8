/*
 * Int preference whose stored value is the count of distinct items passed to addData; set() is
 * refused with UnsupportedOperationException.
 */
package com.calbelor.utils.preferences

import io.denison.typedvalue.KeyValueDelegate
import io.denison.typedvalue.TypedValue

class UniqueCounterValue<T : Any>(
    delegate: KeyValueDelegate,
    key: String
) : TypedValue<Int>(delegate, key, 0) {
    val set = mutableSetOf<T>()

    override fun get(): Int {
        return delegate.getInt(key, defaultValue)
    }

    override fun set(value: Int) {
        throw UnsupportedOperationException()
    }

    /**
     * A duplicate leaves the size unchanged but still rewrites the same count; the set itself
     * lives only in memory.
     */
    fun addData(data: T) {
        set.add(data)
        delegate.putInt(key, set.size)
    }

    fun contains(data: T): Boolean = set.contains(data)
}
