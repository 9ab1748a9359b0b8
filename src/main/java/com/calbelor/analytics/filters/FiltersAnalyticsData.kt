/*
 * Groups the fields of a filter and sort analytics record as typed value objects that all share
 * one MapDelegate. Each property builds its value object from that delegate and a string key. Most
 * boolean, integer and string fields also pass an explicit default, while the double fields and
 * the AnalyticsValues types get none. Every object is created on first access through lazy, so a
 * field that is never touched never builds its value object. The delegate is the only state the
 * fields share, and it is public, so it can be passed on as a whole.
 */
package com.calbelor.analytics.filters

import com.calbelor.analytics.AnalyticsValues.FilterClosedTypeValue
import com.calbelor.analytics.AnalyticsValues.FilterReferrerValue
import com.calbelor.analytics.AnalyticsValues.FilterTypeValue
import com.calbelor.analytics.AnalyticsValues.LocaleReviewsValue
import com.calbelor.analytics.AnalyticsValues.MealValue
import com.calbelor.analytics.AnalyticsValues.SortTypeValue
import com.calbelor.analytics.AnalyticsValues.TotalReviewsValue
import io.denison.typedvalue.common.BoolValue
import io.denison.typedvalue.common.DoubleValue
import io.denison.typedvalue.common.IntValue
import io.denison.typedvalue.common.StringValue
import io.denison.typedvalue.delegate.MapDelegate

/**
 * Each instance creates its own delegate, and every field of that instance is bound to that one
 * delegate, not to any other instance's.
 */
class FiltersAnalyticsData {

    /**
     * Initialized in the constructor, so it already exists when any lazy block first runs and
     * reads it.
     */
    val delegate = MapDelegate()

    /**
     * Uses Kotlin's default synchronized lazy, as every field here does, so concurrent first reads
     * still build a single BoolValue, here with default false.
     */
    val inInitialState by lazy { BoolValue(delegate, ".IN_INITIAL_STATE", false) }

    val firstToughFiltersTracked by lazy { BoolValue(delegate, ".KEY_FIRST_TOUGH_FILTERS_TRACKED", false) }

    /**
     * Integer field whose default is 0, passed as the third argument.
     */
    val numHotelsWithOffers by lazy { IntValue(delegate, ".KEY_NUM_HOTELS_WITH_OFFERS", 0) }

    val filterRestoreSuggest by lazy { BoolValue(delegate, ".KEY_FILTER_RESTORE_SUGGEST", false) }

    val filterRestoreApplied by lazy { BoolValue(delegate, ".KEY_FILTER_RESTORE_APPLIED", false) }

    /**
     * This type and the next two take only the delegate and a key, with no default argument.
     */
    val filterReferrer by lazy { FilterReferrerValue(delegate, ".KEY_FILTER_REFERRER") }

    val filterType by lazy { FilterTypeValue(delegate, ".KEY_FILTER_TYPE") }

    val filterClosedType by lazy { FilterClosedTypeValue(delegate, ".KEY_FILTER_CLOSED_TYPE") }

    val filterPrice by lazy { BoolValue(delegate, ".KEY_FILTER_PRICE", false) }

    val filterPriceMin by lazy { BoolValue(delegate, ".KEY_FILTER_PRICE_MIN", false) }

    val filterPriceMax by lazy { BoolValue(delegate, ".KEY_FILTER_PRICE_MAX", false) }

    /**
     * The min and max flags and these two amounts sit under separate keys, so setting a flag and
     * setting its amount are two distinct writes.
     */
    val filterPriceMinValue by lazy { DoubleValue(delegate, ".KEY_FILTER_PRICE_MIN_VALUE") }

    val filterPriceMaxValue by lazy { DoubleValue(delegate, ".KEY_FILTER_PRICE_MAX_VALUE") }

    val filterDistance by lazy { BoolValue(delegate, ".KEY_FILTER_DISTANCE", false) }

    /**
     * No default is passed here either, unlike the filterDistance flag above.
     */
    val filterDistanceSize by lazy { DoubleValue(delegate, ".KEY_FILTER_DISTANCE_SIZE") }

    val filterStars by lazy { BoolValue(delegate, ".KEY_FILTER_STARS", false) }

    /**
     * The five star levels are separate keys alongside the overall filterStars flag, so selecting
     * one and three stars means setting three booleans.
     */
    val filterStarsOne by lazy { BoolValue(delegate, ".KEY_FILTER_STARS_ONE", false) }

    val filterStarsTwo by lazy { BoolValue(delegate, ".KEY_FILTER_STARS_TWO", false) }

    val filterStarsThree by lazy { BoolValue(delegate, ".KEY_FILTER_STARS_THREE", false) }

    val filterStarsFour by lazy { BoolValue(delegate, ".KEY_FILTER_STARS_FOUR", false) }

    val filterStarsFive by lazy { BoolValue(delegate, ".KEY_FILTER_STARS_FIVE", false) }

    /**
     * Rating is an integer with default 0 rather than a set of per-value flags like the stars.
     */
    val filterRating by lazy { IntValue(delegate, ".KEY_FILTER_RATING", 0) }

    val filterFood by lazy { MealValue(delegate, ".KEY_FILTER_FOOD") }

    val filterPayNow by lazy { BoolValue(delegate, ".KEY_FILTER_PAY_NOW", false) }

    val filterPayLater by lazy { BoolValue(delegate, ".KEY_FILTER_PAY_LATER", false) }

    val filterCancellation by lazy { BoolValue(delegate, ".KEY_FILTER_CANCELLATION", false) }

    val filterHotels by lazy { BoolValue(delegate, ".KEY_FILTER_HOTELS", false) }

    val filterApartments by lazy { BoolValue(delegate, ".KEY_FILTER_APARTMENTS", false) }

    val filterHostels by lazy { BoolValue(delegate, ".KEY_FILTER_HOSTELS", false) }

    val filterVillas by lazy { BoolValue(delegate, ".KEY_FILTER_VILLAS", false) }

    val filterHideDormitory by lazy { BoolValue(delegate, ".KEY_FILTER_HIDE_DORMITORY", false) }

    /**
     * The key spells NOROOMS without an underscore. Entries are identified by the key string, not
     * the property name, so renaming the key would move the value to a different entry.
     */
    val filterHideNoRooms by lazy { BoolValue(delegate, ".KEY_FILTER_HIDE_NOROOMS", false) }

    val filterPropertyType by lazy { BoolValue(delegate, ".KEY_FILTER_PROPERTY_TYPE", false) }

    val filterBathroom by lazy { BoolValue(delegate, ".KEY_FILTER_BATHROOM", false) }

    val filterBedTypeDouble by lazy { BoolValue(delegate, ".KEY_FILTER_BED_TYPE_DOUBLE", false) }

    val filterBedTypeTwin by lazy { BoolValue(delegate, ".KEY_FILTER_BED_TYPE_TWIN", false) }

    val filterPrivatePool by lazy { BoolValue(delegate, ".KEY_FILTER_PRIVATE_POOL", false) }

    val filterRoomWifi by lazy { BoolValue(delegate, ".KEY_FILTER_ROOM_WIFI", false) }

    val filterAirConditioning by lazy { BoolValue(delegate, ".KEY_FILTER_AIR_CONDITIONING", false) }

    val filterHairdryer by lazy { BoolValue(delegate, ".KEY_FILTER_HAIRDRYER", false) }

    val filterSafe by lazy { BoolValue(delegate, ".KEY_FILTER_SAFE", false) }

    val filterTv by lazy { BoolValue(delegate, ".KEY_FILTER_TV", false) }

    val filterView by lazy { BoolValue(delegate, ".KEY_FILTER_VIEW", false) }

    val filterSmoking by lazy { BoolValue(delegate, ".KEY_FILTER_SMOKING", false) }

    val filterRestaurant by lazy { BoolValue(delegate, ".KEY_FILTER_RESTAURANT", false) }

    val filterPool by lazy { BoolValue(delegate, ".KEY_FILTER_POOL", false) }

    val filterFitness by lazy { BoolValue(delegate, ".KEY_FILTER_FITNESS", false) }

    val filterPets by lazy { BoolValue(delegate, ".KEY_FILTER_PETS", false) }

    val filterLaundry by lazy { BoolValue(delegate, ".KEY_FILTER_LAUNDRY", false) }

    val filterDistricts by lazy { BoolValue(delegate, ".KEY_FILTER_DISTRICTS", false) }

    val filterOTA by lazy { BoolValue(delegate, ".KEY_FILTER_OTA", false) }

    val filterChains by lazy { BoolValue(delegate, ".KEY_FILTER_CHAINS", false) }

    /**
     * The only StringValue in the class, given an empty string as its default.
     */
    val filterVibe by lazy { StringValue(delegate, ".KEY_FILTER_VIBE", "") }

    val filterParking by lazy { BoolValue(delegate, ".KEY_FILTER_PARKING", false) }

    val filterAccessibility by lazy { BoolValue(delegate, ".KEY_FILTER_ACCESSIBILITY", false) }

    /**
     * The property name drops the underscore that the key 24_7 keeps.
     */
    val filter247 by lazy { BoolValue(delegate, ".KEY_FILTER_24_7", false) }

    val filterPrivateBeach by lazy { BoolValue(delegate, ".KEY_FILTER_PRIVATE_BEACH", false) }

    val filterSpa by lazy { BoolValue(delegate, ".KEY_FILTER_SPA", false) }

    /**
     * Like the referrer and type fields, both review types get the delegate and key only.
     */
    val filterTotalReviews by lazy { TotalReviewsValue(delegate, ".KEY_FILTER_TOTAL_REVIEWS") }

    val filterLocaleReviews by lazy { LocaleReviewsValue(delegate, ".KEY_FILTER_LOCALE_REVIEWS") }

    /**
     * Both iteration fields are IntValue with default 0.
     */
    val filterIteration by lazy { IntValue(delegate, ".KEY_FILTER_ITERATION", 0) }

    val filterFullScreenIteration by lazy { IntValue(delegate, ".KEY_FILTER_FULLSCREEN_ITERATION", 0) }

    /**
     * The two sort keys carry no FILTER prefix, unlike the keys above.
     */
    val sortType by lazy { SortTypeValue(delegate, ".KEY_SORT_TYPE") }

    val sortIteration by lazy { IntValue(delegate, ".KEY_SORT_ITERATION", 0) }

}
