// Stand-in for the io.denison:typedvalue library (typed values over a key-value store), which no
// Maven registry here serves: only the members that the app calls, written from its callers.
package io.denison.typedvalue.date

import io.denison.typedvalue.KeyValueDelegate
import io.denison.typedvalue.TypedValue
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

/**
 * Stored as epoch milliseconds in UTC; an unset value reads as [defValue] (the epoch unless given).
 */
open class LocalDateTimeValue(
    delegate: KeyValueDelegate,
    key: String,
    defValue: LocalDateTime = LocalDateTime.ofEpochSecond(0, 0, ZoneOffset.UTC)
) : TypedValue<LocalDateTime>(delegate, key, defValue) {

    override fun get(): LocalDateTime =
        if (delegate.contains(key)) {
            val millis = delegate.getLong(key, 0)
            LocalDateTime.ofEpochSecond(Math.floorDiv(millis, 1000L), (Math.floorMod(millis, 1000L) * 1_000_000).toInt(), ZoneOffset.UTC)
        } else {
            defaultValue
        }

    override fun set(value: LocalDateTime) {
        delegate.putLong(key, value.toInstant(ZoneOffset.UTC).toEpochMilli())
    }
}
