// Stand-in for the io.denison:typedvalue library (typed values over a key-value store), which no
// Maven registry here serves: only the members that the app calls, written from its callers.
package io.denison.typedvalue.common

import io.denison.typedvalue.KeyValueDelegate
import io.denison.typedvalue.TypedValue

/**
 * Stored as the raw bits of the double in a long entry, so no precision is lost.
 */
open class DoubleValue(
    delegate: KeyValueDelegate,
    key: String,
    defValue: Double = 0.0
) : TypedValue<Double>(delegate, key, defValue) {

    override fun get(): Double =
        if (delegate.contains(key)) java.lang.Double.longBitsToDouble(delegate.getLong(key, 0)) else defaultValue

    override fun set(value: Double) {
        delegate.putLong(key, java.lang.Double.doubleToRawLongBits(value))
    }
}
