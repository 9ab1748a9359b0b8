/*
 * Persists SearchParams by spreading its parts over sub-keys named "$key:.<name>" and rebuilding
 * them on read. The main key holds only a boolean that set() flips after writing every sub-key, so
 * get() treats its presence as proof that data exists. Reading is all-or-nothing: any exception
 * while decoding logs the error and returns the default params.
 */
package com.calbelor.preferences.values

import com.google.gson.Gson
import com.calbelor.search.format.KidsSerializer
import com.calbelor.ui.screen.searchform.nested.data.AdditionalData
import com.calbelor.ui.screen.searchform.nested.data.CalendarData
import com.calbelor.ui.screen.searchform.nested.data.DestinationData
import com.calbelor.ui.screen.searchform.nested.data.DestinationType
import com.calbelor.ui.screen.searchform.nested.data.GuestsData
import com.calbelor.ui.screen.searchform.nested.data.SearchParams
import io.denison.typedvalue.KeyValueDelegate
import io.denison.typedvalue.TypedValue
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber

class SearchParamsValue(
	delegate: KeyValueDelegate,
	key: String,
	private val defaultData: SearchParams
) : TypedValue<SearchParams>(delegate, key, defaultData) {

	private companion object {
		private val gson = Gson()
	}

	override fun get(): SearchParams {
		// Sub-keys that exist without the main key are ignored.
		if (delegate.contains(key).not()) {
			return defaultData
		}
		return try {
			// A missing type name reads as CITY; an unknown name makes valueOf throw, which lands
			// in the catch. The three point-like types all decode as MapPoint.
			val destData =
				when (DestinationType.valueOf(delegate.getString("$key:.KEY_DESTINATION_TYPE", DestinationType.CITY.name))) {
					DestinationType.CITY -> gson.fromJson(delegate.getString("$key:.KEY_DESTINATION", ""), DestinationData.City::class.java)
					DestinationType.HOTEL -> gson.fromJson(delegate.getString("$key:.KEY_DESTINATION", ""), DestinationData.Hotel::class.java)
					DestinationType.MAP_POINT, DestinationType.USER_LOCATION, DestinationType.LOCATION_AIRPORT ->
						gson.fromJson(delegate.getString("$key:.KEY_DESTINATION", ""), DestinationData.MapPoint::class.java)
				}
			val lastUpdateTimestamp = delegate.getLong("$key:.KEY_UPDATE_TIMESTAMP", 0)
			// Check-in prefers the ISO local date string that set() writes; only without it is an
			// epoch-millisecond long converted in the device's default zone, and with neither
			// present it becomes epoch 0 in that zone.
			val checkIn =
				if (delegate.contains("$key:.KEY_CHECK_IN_STRING")) {
					val dateString = delegate.getString("$key:.KEY_CHECK_IN_STRING", "")
					LocalDate.parse(dateString, DateTimeFormatter.ISO_LOCAL_DATE)
				} else {
					Instant.ofEpochMilli(delegate.getLong("$key:.KEY_CHECK_IN", 0))
						.atZone(ZoneId.systemDefault())
						.toLocalDate()
				}
			// Check-out follows the same rules as check-in.
			val checkOut =
				if (delegate.contains("$key:.KEY_CHECK_OUT_STRING")) {
					val dateString = delegate.getString("$key:.KEY_CHECK_OUT_STRING", "")
					LocalDate.parse(dateString, DateTimeFormatter.ISO_LOCAL_DATE)
				} else {
					Instant.ofEpochMilli(delegate.getLong("$key:.KEY_CHECK_OUT", 0))
						.atZone(ZoneId.systemDefault())
						.toLocalDate()
				}
			val calendarData = CalendarData(checkIn, checkOut, lastUpdateTimestamp)
			// Two adults when none were stored.
			val adults = delegate.getInt("$key:.KEY_ADULTS", 2)
			val kidsString = delegate.getString("$key:.KEY_CHILDREN", "")
			val kids = KidsSerializer.parse(kidsString)
			val guestsData = GuestsData(adults, kids)
			val currency = delegate.getString("$key:.KEY_CURRENCY", "")
			val allowEnGates = delegate.getBoolean("$key:.KEY_ALLOW_EN_GATES", false)
			// An empty string gives null; otherwise entries that are not integers are dropped, so
			// "3,x,7" becomes [3, 7].
			val selection = delegate.getString("$key:.KEY_SELECTION", "").takeIf(String::isNotEmpty)?.split(",")?.mapNotNull { it.toIntOrNull() }
			val additionalData = AdditionalData(currency, allowEnGates, selection)
			SearchParams(destData, calendarData, guestsData, additionalData, lastUpdateTimestamp)
		} catch (e: Exception) {
			Timber.e(e)
			defaultData
		}
	}

	/**
	 * Writes every sub-key first and flips the main key last, so the presence marker appears after
	 * the data it guards.
	 */
	fun set(value: SearchParams) {
		delegate.putString("$key:.KEY_DESTINATION_TYPE", value.destinationData.type.name)
		// Serialized with the runtime class; get() picks the class from the stored type name, so
		// the two must agree.
		delegate.putString("$key:.KEY_DESTINATION", gson.toJson(value.destinationData, value.destinationData::class.java))
		delegate.putLong("$key:.KEY_UPDATE_TIMESTAMP", value.lastUpdateTimestamp)
		delegate.putString("$key:.KEY_CHECK_IN_STRING", value.calendarData.checkIn.format(DateTimeFormatter.ISO_LOCAL_DATE))
		delegate.putString("$key:.KEY_CHECK_OUT_STRING", value.calendarData.checkOut.format(DateTimeFormatter.ISO_LOCAL_DATE))
		delegate.putInt("$key:.KEY_ADULTS", value.guestsData.adults)
		delegate.putString("$key:.KEY_CHILDREN", KidsSerializer.toString(value.guestsData.kids))
		delegate.putString("$key:.KEY_CURRENCY", value.additionalData.currency)
		delegate.putBoolean("$key:.KEY_ALLOW_EN_GATES", value.additionalData.allowEnGates)
		// A null and an empty selection both store "", which get() reads back as null.
		delegate.putString("$key:.KEY_SELECTION", value.additionalData.selection?.joinToString(",").orEmpty())
		// The main key is flipped on every write; its presence marks that params were stored
		delegate.putBoolean(key, !delegate.getBoolean(key, false))
	}
}
