/*
 * Stores a LocalDate as a long under its key, written via timeUTC and read back via
 * DateUtils.fromUtcDate.
 */
package com.calbelor.preferences.values

import com.calbelor.utils.kotlin.DateUtils
import com.calbelor.utils.kotlin.timeUTC
import io.denison.typedvalue.KeyValueDelegate
import io.denison.typedvalue.TypedValue
import org.threeten.bp.LocalDate

class DateValue(delegate: KeyValueDelegate, key: String) : TypedValue<LocalDate>(delegate, key, LocalDate.now()) {
    override fun get(): LocalDate {
        // A missing key is read as 0 and converted, so the now() default passed to the superclass
        // is not consulted.
        return DateUtils.fromUtcDate(delegate.getLong(key, 0))
    }

    override fun set(value: LocalDate) {
        delegate.putLong(key, value.timeUTC)
    }
}
