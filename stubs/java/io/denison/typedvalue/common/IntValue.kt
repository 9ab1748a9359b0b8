// Stand-in for the io.denison:typedvalue library (typed values over a key-value store), which no
// Maven registry here serves: only the members that the app calls, written from its callers.
package io.denison.typedvalue.common

import io.denison.typedvalue.KeyValueDelegate
import io.denison.typedvalue.TypedValue

open class IntValue(
    delegate: KeyValueDelegate,
    key: String,
    defValue: Int = 0
) : TypedValue<Int>(delegate, key, defValue) {

    override fun get(): Int = delegate.getInt(key, defaultValue)

    override fun set(value: Int) {
        delegate.putInt(key, value)
    }

    fun increment() {
        set(get() + 1)
    }
}
