/*
 * Persists a GdprState as a marker string under the given key, with the Progress or Result details
 * under fixed keys. Dates are stored as epoch milliseconds by treating the LocalDateTime as UTC,
 * and are read back through the UTC zone, so the local date-time survives a write and read
 * unchanged.
 */
package com.calbelor.core.profile.preferences.value

import com.calbelor.api.model.GdprState
import io.denison.typedvalue.KeyValueDelegate
import io.denison.typedvalue.TypedValue
import org.threeten.bp.Clock
import org.threeten.bp.Instant
import org.threeten.bp.ZoneOffset

class GdprStateValue(delegate: KeyValueDelegate, key: String, defaultValue: GdprState) : TypedValue<GdprState>(delegate, key, defaultValue) {

  override fun get(): GdprState {
    return when (val state = delegate.getString(key, ".AUTH_STATE_INITIAL")) {
      ".AUTH_STATE_INITIAL" -> GdprState.Initial

      ".AUTH_STATE_PROGRESS" -> {
        // A missing date reads as 0, which becomes the epoch start at midnight.
        val date = Instant.ofEpochMilli(delegate.getLong(".AUTH_STATE_PROGRESS_DATE", 0))
          .atZone(Clock.systemUTC().zone)
          .toLocalDateTime()

        GdprState.Progress(date)
      }

      ".AUTH_STATE_RESULT" -> {
        val fileId = delegate.getString(".AUTH_STATE_RESULT_FILE_ID", "")
        val date = Instant.ofEpochMilli(delegate.getLong(".AUTH_STATE_RESULT_DATE", 0))
          .atZone(Clock.systemUTC().zone)
          .toLocalDateTime()

        GdprState.Result(fileId, date)
      }

      else -> throw IllegalArgumentException("Unknown auth state $state")
    }
  }

  override fun set(value: GdprState) {
    when (value) {
      // Initial is matched by equality rather than by type and rewrites only the marker, leaving
      // any old dates in place.
      GdprState.Initial -> {
        delegate.putString(key, ".AUTH_STATE_INITIAL")
      }

      is GdprState.Progress -> {
        // The LocalDateTime is read as a UTC wall time, so it is stored without shifting it by the
        // device's zone.
        delegate.putLong(".AUTH_STATE_PROGRESS_DATE", value.date.toInstant(ZoneOffset.UTC).toEpochMilli())
        delegate.putString(key, ".AUTH_STATE_PROGRESS")
      }

      is GdprState.Result -> {
        delegate.putString(".AUTH_STATE_RESULT_FILE_ID", value.fileId)
        delegate.putLong(".AUTH_STATE_RESULT_DATE", value.date.toInstant(ZoneOffset.UTC).toEpochMilli())
        // The marker goes last, so it only names Result once the file id and date are stored.
        delegate.putString(key, ".AUTH_STATE_RESULT")
      }
    }
  }
}
