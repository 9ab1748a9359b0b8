// Stand-in for the io.denison:typedvalue library (typed values over a key-value store), which no
// Maven registry here serves: only the members that the app calls, written from its callers.
package io.denison.typedvalue.date

import io.denison.typedvalue.KeyValueDelegate
import io.denison.typedvalue.TypedValue
import org.threeten.bp.LocalDate

/**
 * Stored as the epoch day; an unset value reads as [defValue] (the epoch unless given).
 */
open class LocalDateValue(
    delegate: KeyValueDelegate,
    key: String,
    defValue: LocalDate = LocalDate.ofEpochDay(0)
) : TypedValue<LocalDate>(delegate, key, defValue) {

    override fun get(): LocalDate =
        if (delegate.contains(key)) LocalDate.ofEpochDay(delegate.getLong(key, 0)) else defaultValue

    override fun set(value: LocalDate) {
        delegate.putLong(key, value.toEpochDay())
    }
}
