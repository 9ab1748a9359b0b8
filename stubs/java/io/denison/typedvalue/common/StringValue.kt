// Stand-in for the io.denison:typedvalue library (typed values over a key-value store), which no
// Maven registry here serves: only the members that the app calls, written from its callers.
package io.denison.typedvalue.common

import io.denison.typedvalue.KeyValueDelegate
import io.denison.typedvalue.TypedValue

open class StringValue(
    delegate: KeyValueDelegate,
    key: String,
    defValue: String = ""
) : TypedValue<String>(delegate, key, defValue) {

    override fun get(): String = delegate.getString(key, defaultValue)

    override fun set(value: String) {
        delegate.putString(key, value)
    }
}
