/*
 * Stores a SearchParams value as flat key-value entries named by the base key, a colon and a field
 * suffix, and rebuilds it on read. set writes every field and then flips a boolean under the base
 * key. get treats the presence of that base entry as the sign that data exists, and returns the
 * default when it is absent or when any step of parsing fails.
 */
package com.calbelor.sdk.preferences

import com.google.gson.Gson
import com.calbelor.sdk.format.KidsSerializer
import com.calbelor.sdk.model.SearchParams
import com.calbelor.sdk.model.params.AdditionalData
import com.calbelor.sdk.model.params.CalendarData
import com.calbelor.sdk.model.params.DestinationData
import com.calbelor.sdk.model.params.DestinationType
import com.calbelor.sdk.model.params.GuestsData
import io.denison.typedvalue.KeyValueDelegate
import io.denison.typedvalue.TypedValue
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber

internal class SearchParamsValue(
    delegate: KeyValueDelegate,
    key: String,
    private val defaultData: SearchParams,
) : TypedValue<SearchParams>(delegate, key, defaultData) {


    @Suppress("DEPRECATION")
    override fun get(): SearchParams {
        // Only set's last step writes the base key, so every read before the first set returns
        // defaultData, even if some field entries already exist.
        return if (!delegate.contains(key)) {
            defaultData
        } else try {
            // Destination types are mapped by type to the class they were serialized from
            val destinationData: DestinationData = when (DestinationType.valueOf(
                delegate.getString("$key:$KEY_DESTINATION_TYPE", "CITY"))
            ) {
                // A missing type entry defaults to CITY, while an unknown stored name makes
                // valueOf throw into the catch below. USER_LOCATION and MAP_POINT both map to
                // MapPoint, and LOCATION_POI and LOCATION_AIRPORT both map to Poi.
                DestinationType.CITY -> gson.fromJson(delegate.getString("$key:$KEY_DESTINATION", ""),
                    DestinationData.City::class.java)
                DestinationType.HOTEL -> gson.fromJson(delegate.getString("$key:$KEY_DESTINATION", ""),
                    DestinationData.Hotel::class.java)
                DestinationType.USER_LOCATION, DestinationType.MAP_POINT -> gson.fromJson(delegate.getString("$key:$KEY_DESTINATION", ""),
                    DestinationData.MapPoint::class.java)
                DestinationType.LOCATION_POI, DestinationType.LOCATION_AIRPORT -> gson.fromJson(delegate.getString("$key:$KEY_DESTINATION", ""),
                    DestinationData.Poi::class.java)
            }

            // The same timestamp feeds both CalendarData and the outer SearchParams.
            val lastUpdateTimestamp = delegate.getLong("$key:$KEY_UPDATE_TIMESTAMP", 0)
            val calendarData = CalendarData(
                if (delegate.contains("$key:$KEY_CHECK_IN_STRING")) {
                    LocalDate.parse(
                        delegate.getString("$key:$KEY_CHECK_IN_STRING", ""),
                        DateTimeFormatter.ISO_LOCAL_DATE)
                } else {
                    // If there is no ISO string entry, epoch milliseconds are read in the device's
                    // current zone. set never writes these keys, and a missing value of 0 becomes
                    // the epoch day, or the day before it in zones behind UTC.
                    ZonedDateTime.ofInstant(Instant.ofEpochMilli(
                        delegate.getLong("$key:$KEY_CHECK_IN", 0)),
                        ZoneId.systemDefault()).toLocalDate()
                },
                if (delegate.contains("$key:$KEY_CHECK_OUT_STRING")) {
                    LocalDate.parse(delegate.getString("$key:$KEY_CHECK_OUT_STRING", ""),
                        DateTimeFormatter.ISO_LOCAL_DATE)
                } else {
                    ZonedDateTime.ofInstant(Instant.ofEpochMilli(
                        delegate.getLong("$key:$KEY_CHECK_OUT", 0)),
                        ZoneId.systemDefault()).toLocalDate()
                },
                lastUpdateTimestamp
            )
            // Adults default to 2 when the entry is absent.
            val guestsData = GuestsData(delegate.getInt("$key:$KEY_ADULTS", 2),
                KidsSerializer.parse(delegate.getString("$key:$KEY_CHILDREN", "")))
            // An empty selection string gives null rather than an empty list, and non-numeric
            // pieces are dropped, so "3,x,7" reads back as [3, 7].
            val additionalData =
                AdditionalData(delegate.getString("$key:$KEY_CURRENCY", ""),
                    delegate.getString("$key:$KEY_SELECTION", "")
                        .takeIf { it.isNotEmpty() }
                        ?.split(",")
                        ?.mapNotNull { it.toIntOrNull() })
            SearchParams(destinationData,
                calendarData,
                guestsData,
                additionalData,
                lastUpdateTimestamp
            )
        } catch (e: Exception) {
            // Bad JSON, an unknown type name or a malformed date is logged at info level, and the
            // default is returned instead of an exception.
            Timber.i(e)
            defaultData
        }
    }

    @Suppress("DEPRECATION")
    override fun set(value: SearchParams) {
        delegate.putString("$key:$KEY_DESTINATION_TYPE", value.destinationData.type.name)
        // Serializing with the runtime class keeps the subclass's own fields, and get reads them
        // back with the class picked from the stored type name.
        delegate.putString("$key:$KEY_DESTINATION",
            gson.toJson(value.destinationData, value.destinationData.javaClass))
        delegate.putLong("$key:$KEY_UPDATE_TIMESTAMP", value.lastUpdateTimestamp)
        delegate.putString("$key:$KEY_CHECK_IN_STRING",
            value.calendarData.checkIn.format(DateTimeFormatter.ISO_LOCAL_DATE))
        delegate.putString(
            "$key:$KEY_CHECK_OUT_STRING",
            value.calendarData.checkOut.format(DateTimeFormatter.ISO_LOCAL_DATE)
        )
        delegate.putInt("$key:$KEY_ADULTS", value.guestsData.adults)
        delegate.putString("$key:$KEY_CHILDREN", value.guestsData.kids.joinToString(","))
        delegate.putString("$key:$KEY_CURRENCY", value.additionalData.currency)
        // A null selection is stored as an empty string, which get turns back into null.
        delegate.putString("$key:$KEY_SELECTION",
            value.additionalData.selection?.joinToString(",") ?: "")
        // Because it runs last, this flip creates the base entry that get checks for, and it
        // changes the value under the base key on every set.
        delegate.putBoolean(key, !delegate.getBoolean(key, false))
    }

    companion object {
        /**
         * Each suffix follows the base key and a colon, for example search_form_1:.KEY_ADULTS.
         */
        const val KEY_DESTINATION_TYPE = ".KEY_DESTINATION_TYPE"
        const val KEY_DESTINATION = ".KEY_DESTINATION"
        const val KEY_CHECK_IN_STRING = ".KEY_CHECK_IN_STRING"
        const val KEY_CHECK_OUT_STRING = ".KEY_CHECK_OUT_STRING"
        const val KEY_CHECK_IN = ".KEY_CHECK_IN"
        const val KEY_CHECK_OUT = ".KEY_CHECK_OUT"
        const val KEY_ADULTS = ".KEY_ADULTS"
        const val KEY_CHILDREN = ".KEY_CHILDREN"
        const val KEY_CURRENCY = ".KEY_CURRENCY"
        const val KEY_SELECTION = ".KEY_SELECTION"
        const val KEY_UPDATE_TIMESTAMP = ".KEY_UPDATE_TIMESTAMP"

        @Suppress("DEPRECATION")
        private val gson = Gson()
    }
}
