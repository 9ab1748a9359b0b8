/*
 * Holds one search's analytics record as typed values that all share a single MapDelegate owned by
 * the instance. Each property is a lazily built wrapper bound to that delegate under a fixed
 * string key, so a wrapper is only created the first time it is read. The properties fall into
 * groups: search identity and unique counters, timing, query parameters, result counts, and the
 * search-type dimensions passed to Firebase and AppsFlyer. One map of gate times is kept as a
 * plain Kotlin map inside the object, separate from the delegate.
 */
package com.calbelor.search.analytics

import com.calbelor.analytics.AnalyticsValues
import com.calbelor.preferences.values.DateTimeValue
import com.calbelor.preferences.values.DateValue
import com.calbelor.preferences.values.UniqueCounterValue
import io.denison.typedvalue.common.BoolValue
import io.denison.typedvalue.common.DoubleValue
import io.denison.typedvalue.common.IntValue
import io.denison.typedvalue.common.StringValue
import io.denison.typedvalue.delegate.MapDelegate
import org.threeten.bp.LocalDateTime

class SearchAnalyticsData {
    /**
     * Each instance creates its own delegate, and every wrapper below is given this same object.
     */
    private val delegate = MapDelegate()

    /**
     * Kotlin's default lazy mode is synchronized, so each wrapper is built at most once even if
     * several threads read it first at the same time.
     */
    val searchId by lazy {
        StringValue(delegate, "KEY_SEARCH_ID")
    }

    val uniquePhotosSwiped by lazy {
        // Photo counters take Long items while the hotel counters below take Int, so callers must
        // pass items of the matching type to each.
        UniqueCounterValue<Long>(delegate, "KEY_UNIQUE_PHOTOS_SWIPED")
    }

    val uniqueHotelsOpens by lazy {
        UniqueCounterValue<Int>(delegate, "KEY_UNIQUE_HOTELS_OPENS")
    }

    val uniqueHotelsImpressions by lazy {
        UniqueCounterValue<Int>(delegate, "KEY_UNIQUE_HOTELS_IMPRESSIONS")
    }

    val uniqueHotelsInteractions by lazy {
        UniqueCounterValue<Int>(delegate, "KEY_UNIQUE_HOTELS_INTERACTIONS")
    }

    //Time period section
    val searchStartDateTime by lazy {
        // The key ends in DATE even though the wrapper holds a date-time, so keep these key
        // strings as they are; a different string would point the wrapper at a different entry.
        DateTimeValue(delegate, "KEY_SEARCH_START_DATE")
    }

    val searchPreloadDateTime by lazy {
        DateTimeValue(delegate, "KEY_SEARCH_PRELOAD_DATE")
    }

    val searchFinishDateTime by lazy {
        DateTimeValue(delegate, "KEY_SEARCH_FINISH_DATE")
    }

    // Search data section
    val searchType by lazy { AnalyticsValues.SearchTypeValue(delegate, "KEY_SEARCH_TYPE") }
    /**
     * Integer wrappers with no value set follow the rules of the typedvalue library, not rules
     * defined in this class.
     */
    val searchLocationId by lazy { IntValue(delegate, "KEY_LOCATION_ID") }
    val searchName by lazy { StringValue(delegate, "KEY_SEARCH_NAME") }
    val localizedSearchName by lazy { StringValue(delegate, "KEY_LOCALIZED_SEARCH_NAME") }
    val hotelId by lazy { IntValue(delegate, "KEY_HOTEL_ID") }
    /**
     * These three keys carry a PRELOAD prefix that the property names lack, so look up the entries
     * by the key strings.
     */
    val filtersOpened by lazy { BoolValue(delegate, "KEY_PRELOAD_FILTERS_OPENED") }
    val filtersInteracted by lazy { BoolValue(delegate, "KEY_PRELOAD_FILTERS_INTERACTED") }
    val mapOpened by lazy { BoolValue(delegate, "KEY_PRELOAD_MAP_OPENED") }
    val searchFinished by lazy { BoolValue(delegate, "KEY_SEARCH_FINISHED") }
    val searchDepth by lazy { IntValue(delegate, "KEY_SEARCH_DEPTH") }
    val searchCheckIn by lazy { DateValue(delegate, "KEY_SEARCH_CHECK_IN") }
    val searchCheckOut by lazy { DateValue(delegate, "KEY_SEARCH_CHECK_OUT") }
    val searchLatinFullName by lazy { StringValue(delegate, "KEY_SEARCH_LATIN_FULL_NAME") }
    val searchLatinCityName by lazy { StringValue(delegate, "KEY_SEARCH_LATIN_CITY_NAME") }
    val searchLatinCountry by lazy { StringValue(delegate, "KEY_SEARCH_LATIN_COUNTRY") }
    val searchLength by lazy { IntValue(delegate, "KEY_SEARCH_LENGTH") }
    val searchAdultsCount by lazy { IntValue(delegate, "KEY_SEARCH_ADULTS") }
    val searchKidsCount by lazy { IntValue(delegate, "KEY_SEARCH_KIDS") }
    /**
     * Top hotels, badges and the search-type dimensions use project-specific wrappers from
     * AnalyticsValues, but they are stored in the same delegate as the common types.
     */
    val searchHotelsTop by lazy { AnalyticsValues.SearchResultsTopHotelsValue(delegate, "KEY_SEARCH_HOTELS_TOP") }
    val searchCurrency by lazy { StringValue(delegate, "KEY_SEARCH_CURRENCY") }
    val searchRepeat by lazy { BoolValue(delegate, "KEY_SEARCH_REPEAT") }
    val searchDefault by lazy { BoolValue(delegate, "KEY_SEARCH_DEFAULT") }

    //Results data section
    val resultsHotels by lazy { IntValue(delegate, "KEY_RESULTS_HOTELS") }
    val resultsAvailable by lazy { IntValue(delegate, "KEY_RESULTS_AVAILABLE") }
    val resultsSoldOut by lazy { IntValue(delegate, "KEY_RESULTS_SOLD_OUT") }
    val resultsNoRooms by lazy { IntValue(delegate, "KEY_RESULTS_NO_ROOMS") }
    val resultsHighlighted by lazy { IntValue(delegate, "KEY_RESULTS_HIGHLIGHTED") }
    val resultsGates by lazy { IntValue(delegate, "KEY_RESULTS_GATES") }
    val resultsBadges by lazy { AnalyticsValues.BadgesValue(delegate, "KEY_RESULTS_BADGES") }
    /**
     * The lowest price is stored as a Double, and nothing in this class fixes a currency for it;
     * searchCurrency is a separate entry.
     */
    val resultsLowestPrice by lazy { DoubleValue(delegate, "KEY_RESULTS_LOWEST_PRICE") }

    // dimensions for Firebase search params
    val firebaseSearchType by lazy { AnalyticsValues.FirebaseSearchTypeValue(delegate, "KEY_FIREBASE_SEARCH_TYPE") }

    // dimensions for AppsFlyer search params
    val appsFlyerSearchType by lazy { AnalyticsValues.AppsFlyerSearchTypeValue(delegate, "KEY_APPSFLYER_SEARCH_TYPE") }

    // gates duration map
    val resultsGatesDurationMap by lazy { mutableMapOf<String, LocalDateTime>() }
}
