// Stand-in for the io.denison:typedvalue library (typed values over a key-value store), which no
// Maven registry here serves: only the members that the app calls, written from its callers.
package io.denison.typedvalue.date

import io.denison.typedvalue.KeyValueDelegate
import io.denison.typedvalue.common.LongValue

/**
 * Measures time between [trackStart] and [trackEnd]: the start time is the stored value, the
 * summed duration of all start/end pairs is kept in memory.
 */
open class TimeIntervalValue(
    delegate: KeyValueDelegate,
    key: String
) : LongValue(delegate, key) {

    private var duration: Long = 0

    fun trackStart() {
        set(System.currentTimeMillis())
    }

    fun trackEnd() {
        if (isSet()) {
            duration += System.currentTimeMillis() - get()
            remove()
        }
    }

    /** The summed duration in whole seconds. */
    val seconds: Int
        get() = (duration / 1000).toInt()
}
