// Stand-in for the io.denison:typedvalue library (typed values over a key-value store), which no
// Maven registry here serves: only the members that the app calls, written from its callers.
package io.denison.typedvalue.common

import io.denison.typedvalue.KeyValueDelegate
import io.denison.typedvalue.TypedValue

open class BoolValue(
    delegate: KeyValueDelegate,
    key: String,
    defValue: Boolean = false
) : TypedValue<Boolean>(delegate, key, defValue) {

    override fun get(): Boolean = delegate.getBoolean(key, defaultValue)

    override fun set(value: Boolean) {
        delegate.putBoolean(key, value)
    }

    fun toggle() {
        set(!get())
    }
}
