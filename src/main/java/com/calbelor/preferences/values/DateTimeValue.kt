/*
 * Stores a LocalDateTime as a long under its key, written via timeUTC and read back via
 * DateUtils.fromUtcTime.
 */
package com.calbelor.preferences.values

import com.calbelor.utils.kotlin.DateUtils
import com.calbelor.utils.kotlin.timeUTC
import io.denison.typedvalue.KeyValueDelegate
import io.denison.typedvalue.TypedValue
import org.threeten.bp.LocalDateTime

class DateTimeValue(delegate: KeyValueDelegate, key: String) : TypedValue<LocalDateTime>(delegate, key, LocalDateTime.now()) {
    override fun get(): LocalDateTime {
        // A missing key is read as 0 and converted like any stored long, so the now() default
        // passed to the superclass is not consulted here.
        return DateUtils.fromUtcTime(delegate.getLong(key, 0))
    }

    override fun set(value: LocalDateTime) {
        delegate.putLong(key, value.timeUTC)
    }
}
