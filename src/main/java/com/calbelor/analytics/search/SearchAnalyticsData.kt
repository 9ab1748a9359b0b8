/*
 * Groups the analytics values gathered for one search under one object, backed by a single
 * MapDelegate. Each property lazily builds a typed wrapper bound to that shared delegate under its
 * own key string. Reads and writes through the wrappers share the delegate's storage, so the key
 * string, not the property name, decides which entry a value uses. One property,
 * resultsGatesDurationMap, is a plain map held outside the delegate.
 */
package com.calbelor.analytics.search

import com.calbelor.analytics.AnalyticsValues.BadgesValue
import com.calbelor.analytics.AnalyticsValues.ContentIdValue
import com.calbelor.analytics.AnalyticsValues.NotificationReferrerValue
import com.calbelor.analytics.AnalyticsValues.NotificationTypeValue
import com.calbelor.analytics.AnalyticsValues.SearchResultsTopHotelsValue
import com.calbelor.analytics.AnalyticsValues.SearchTypeValue
import com.calbelor.analytics.AnalyticsValues.UppercaseStringValue
import com.calbelor.utils.preferences.UniqueCounterValue
import io.denison.typedvalue.common.BoolValue
import io.denison.typedvalue.common.DoubleValue
import io.denison.typedvalue.common.IntValue
import io.denison.typedvalue.common.StringValue
import io.denison.typedvalue.date.LocalDateTimeValue
import io.denison.typedvalue.date.LocalDateValue
import io.denison.typedvalue.delegate.MapDelegate
import org.threeten.bp.LocalDateTime

/**
 * Holds no state of its own beyond the delegate and the lazily created wrappers; each wrapper is
 * constructed only on first access of its property, and later accesses return that same instance.
 */
class SearchAnalyticsData {

    val delegate = MapDelegate() // Keys must be unique!

    /**
     * String and number wrappers here pass an explicit fallback as the third argument, an empty
     * string or 0, while date, enum-like and double wrappers are built without one.
     */
    val searchId by lazy { StringValue(delegate, "KEY_SEARCH_ID", "") }
    /**
     * The four unique counters are typed by Int and kept under separate keys, so updates to one
     * never touch another.
     */
    val uniquePhotosSwiped by lazy { UniqueCounterValue<Int>(delegate, "KEY_UNIQUE_PHOTOS_SWIPED") }
    val uniqueHotelsOpens by lazy { UniqueCounterValue<Int>(delegate, "KEY_UNIQUE_HOTELS_OPENS") }
    val uniqueHotelsImpressions by lazy { UniqueCounterValue<Int>(delegate, "KEY_UNIQUE_HOTELS_IMPRESSIONS") }
    val uniqueHotelsInteractions by lazy { UniqueCounterValue<Int>(delegate, "KEY_UNIQUE_HOTELS_INTERACTIONS") }

    /**
     * Start, preload and finish times sit under three distinct keys, so each moment can be set on
     * its own.
     */
    val searchStartDateTime by lazy { LocalDateTimeValue(delegate, "KEY_SEARCH_START_DATE") }
    val searchPreloadDateTime by lazy { LocalDateTimeValue(delegate, "KEY_SEARCH_PRELOAD_DATE") }
    val searchFinishDateTime by lazy { LocalDateTimeValue(delegate, "KEY_SEARCH_FINISH_DATE") }
    val searchType by lazy { SearchTypeValue(delegate, "KEY_SEARCH_TYPE") }
    val searchLocationId by lazy { IntValue(delegate, "KEY_LOCATION_ID", 0) }
    val searchName by lazy { StringValue(delegate, "KEY_SEARCH_NAME", "") }
    val hotelId by lazy { IntValue(delegate, "KEY_HOTEL_ID", 0) }
    /**
     * The key strings for filtersOpened, filtersInteracted and mapOpened carry a PRELOAD prefix
     * that the property names lack; renaming a property leaves its stored entry unchanged, but
     * editing a key string moves it to a different entry.
     */
    val filtersOpened by lazy { BoolValue(delegate, "KEY_PRELOAD_FILTERS_OPENED", false) }
    val filtersInteracted by lazy { BoolValue(delegate, "KEY_PRELOAD_FILTERS_INTERACTED", false) }
    val mapOpened by lazy { BoolValue(delegate, "KEY_PRELOAD_MAP_OPENED", false) }
    val searchFinished by lazy { BoolValue(delegate, "KEY_SEARCH_FINISHED", false) }
    val searchDepth by lazy { IntValue(delegate, "KEY_SEARCH_DEPTH", 0) }
    val searchCheckIn by lazy { LocalDateValue(delegate, "KEY_SEARCH_CHECK_IN") }
    val searchCheckOut by lazy { LocalDateValue(delegate, "KEY_SEARCH_CHECK_OUT") }
    val searchLatinFullName by lazy { StringValue(delegate, "KEY_SEARCH_LATIN_FULL_NAME", "") }
    val searchLatinCityName by lazy { StringValue(delegate, "KEY_SEARCH_LATIN_CITY_NAME", "") }
    val searchLatinCountry by lazy { StringValue(delegate, "KEY_SEARCH_LATIN_COUNTRY", "") }
    val searchLength by lazy { IntValue(delegate, "KEY_SEARCH_LENGTH", 0) }
    val searchAdultsCount by lazy { IntValue(delegate, "KEY_SEARCH_ADULTS", 0) }
    val searchKidsCount by lazy { IntValue(delegate, "KEY_SEARCH_KIDS", 0) }
    /**
     * The key string is spelled as written here; any other code that reads this entry by key must
     * use the same spelling.
     */
    val searchChildrenCount by lazy { IntValue(delegate, "KEY_SEARCH_CHULDREN", 0) }
    val searchInfantCount by lazy { IntValue(delegate, "KEY_SEARCH_INFANTS", 0) }
    val searchHotelsTop by lazy { SearchResultsTopHotelsValue(delegate, "KEY_SEARCH_HOTELS_TOP") }
    val searchCurrency by lazy { UppercaseStringValue(delegate, "KEY_SEARCH_CURRENCY") }
    val searchRepeat by lazy { BoolValue(delegate, "KEY_SEARCH_REPEAT", false) }
    val searchDefault by lazy { BoolValue(delegate, "KEY_SEARCH_DEFAULT", false) }
    val resultsHotels by lazy { IntValue(delegate, "KEY_RESULTS_HOTELS", 0) }
    val resultsAvailable by lazy { IntValue(delegate, "KEY_RESULTS_AVAILABLE", 0) }
    val resultsSoldOut by lazy { IntValue(delegate, "KEY_RESULTS_SOLD_OUT", 0) }
    val resultsNoRooms by lazy { IntValue(delegate, "KEY_RESULTS_NO_ROOMS", 0) }
    val resultsHighlighted by lazy { IntValue(delegate, "KEY_RESULTS_HIGHLIGHTED", 0) }
    val resultsGates by lazy { IntValue(delegate, "KEY_RESULTS_GATES", 0) }
    val resultsBadges by lazy { BadgesValue(delegate, "KEY_RESULTS_BADGES") }
    /**
     * Built with only a delegate and key, unlike the Int counters above, which pass 0 as their
     * fallback.
     */
    val resultsLowestPrice by lazy { DoubleValue(delegate, "KEY_RESULTS_LOWEST_PRICE") }
    val contentId by lazy { ContentIdValue(delegate, "KEY_CONTENT_ID") }
    /**
     * Not bound to the delegate, so its entries live only in this map and are not part of what the
     * delegate holds.
     */
    val resultsGatesDurationMap by lazy { mutableMapOf<String, LocalDateTime>() }

    //notification value
    val notificationReferrerValue by lazy { NotificationReferrerValue(delegate, "KEY_NOTIFICATION_REFERRER") }
    /**
     * Stored under its own key alongside the referrer value above.
     */
    val notificationTypeValue by lazy { NotificationTypeValue(delegate, "KEY_NOTIFICATION_TYPE") }
}
