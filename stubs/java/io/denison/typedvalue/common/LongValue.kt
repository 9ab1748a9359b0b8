// Stand-in for the io.denison:typedvalue library (typed values over a key-value store), which no
// Maven registry here serves: only the members that the app calls, written from its callers.
package io.denison.typedvalue.common

import io.denison.typedvalue.KeyValueDelegate
import io.denison.typedvalue.TypedValue

open class LongValue(
    delegate: KeyValueDelegate,
    key: String,
    defValue: Long = 0L
) : TypedValue<Long>(delegate, key, defValue) {

    override fun get(): Long = delegate.getLong(key, defaultValue)

    override fun set(value: Long) {
        delegate.putLong(key, value)
    }
}
