/*
 * Keeps a set of filter and sort analytics fields, each behind a typed wrapper, and all the
 * wrappers share one private MapDelegate. Each public property lazily builds its wrapper on first
 * read. The wrapper is a boolean, integer, double or string value from the typed-value library, or
 * one of the AnalyticsValues types. It is bound to that delegate under its own key from the
 * companion object. Callers read and set fields only through these wrappers. The class adds no
 * logic beyond pairing each property with a key, so a field that is never accessed never gets a
 * wrapper.
 */
package com.calbelor.search.analytics.filters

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
 * Each instance builds its own MapDelegate, so two instances never share a delegate and their
 * wrappers are bound to different objects even when the keys match.
 */
class FiltersAnalyticsData {
    /**
     * Every wrapper below is handed this same delegate, and each gets a different key, so they
     * address separate entries of one shared delegate rather than separate stores.
     */
    private val delegate = MapDelegate()

    /**
     * The string template only wraps the constant, so the key text is exactly the constant's
     * value, the same as the keys passed directly elsewhere. Kotlin's default lazy is
     * synchronized, so concurrent first reads still produce a single wrapper per instance.
     */
    val inInitialState by lazy {
        BoolValue(delegate, "$IN_INITIAL_STATE")
    }

    /**
     * Same template form as the field above; the resulting key is unchanged from the constant's
     * text.
     */
    val firstToughFiltersTracked by lazy {
        BoolValue(delegate, "$KEY_FIRST_TOUGH_FILTERS_TRACKED")
    }

    /**
     * An integer field rather than a flag, so a count such as 12 is stored as a number under its
     * own key.
     */
    val numHotelsWithOffers by lazy {
        IntValue(delegate, KEY_NUM_HOTELS_WITH_OFFERS)
    }

    val filterRestoreSuggest by lazy {
        BoolValue(delegate, KEY_FILTER_RESTORE_SUGGEST)
    }

    val filterRestoreApplied by lazy {
        BoolValue(delegate, KEY_FILTER_RESTORE_APPLIED)
    }

    val filterReferrer by lazy {
        FilterReferrerValue(delegate, KEY_FILTER_REFERRER)
    }

    val filterType by lazy {
        FilterTypeValue(delegate, KEY_FILTER_TYPE)
    }

    val filterClosedType by lazy {
        FilterClosedTypeValue(delegate, KEY_FILTER_CLOSED_TYPE)
    }

    /**
     * The price flag, the two bound flags and the two bound amounts below all use separate keys.
     * Nothing here keeps a flag and its amount in step, so a caller setting a minimum must set
     * both filterPriceMin and filterPriceMinValue.
     */
    val filterPrice by lazy {
        BoolValue(delegate, KEY_FILTER_PRICE)
    }

    val filterPriceMin by lazy {
        BoolValue(delegate, KEY_FILTER_PRICE_MIN)
    }

    val filterPriceMax by lazy {
        BoolValue(delegate, KEY_FILTER_PRICE_MAX)
    }

    /**
     * Double wrappers for the bound amounts: a minimum of 50.0 and a maximum of 200.0 land under
     * two distinct keys, independent of the boolean flags above.
     */
    val filterPriceMinValue by lazy {
        DoubleValue(delegate, KEY_FILTER_PRICE_MIN_VALUE)
    }

    val filterPriceMaxValue by lazy {
        DoubleValue(delegate, KEY_FILTER_PRICE_MAX_VALUE)
    }

    val filterDistance by lazy {
        BoolValue(delegate, KEY_FILTER_DISTANCE)
    }

    /**
     * Distance is split the same way as price: a boolean for whether the filter is on, and a
     * double for its size under a separate key.
     */
    val filterDistanceSize by lazy {
        DoubleValue(delegate, KEY_FILTER_DISTANCE_SIZE)
    }

    /**
     * The overall stars flag and the five per-star flags are independent entries. Choosing three
     * and four stars means setting filterStars, filterStarsThree and filterStarsFour one by one;
     * no property here derives one from the others.
     */
    val filterStars by lazy {
        BoolValue(delegate, KEY_FILTER_STARS)
    }

    val filterStarsOne by lazy {
        BoolValue(delegate, KEY_FILTER_STARS_ONE)
    }

    val filterStarsTwo by lazy {
        BoolValue(delegate, KEY_FILTER_STARS_TWO)
    }

    val filterStarsThree by lazy {
        BoolValue(delegate, KEY_FILTER_STARS_THREE)
    }

    val filterStarsFour by lazy {
        BoolValue(delegate, KEY_FILTER_STARS_FOUR)
    }

    val filterStarsFive by lazy {
        BoolValue(delegate, KEY_FILTER_STARS_FIVE)
    }

    /**
     * Unlike the star fields, rating is a single integer wrapper, so one value replaces any
     * earlier one under this key.
     */
    val filterRating by lazy {
        IntValue(delegate, KEY_FILTER_RATING)
    }

    /**
     * The declared type is the same class the lazy block builds. The annotation only makes the
     * property's type explicit and changes nothing at runtime.
     */
    val filterFood: MealValue by lazy {
        MealValue(delegate, KEY_FILTER_FOOD)
    }

    val filterPayNow by lazy {
        BoolValue(delegate, KEY_FILTER_PAY_NOW)
    }

    val filterPayLater by lazy {
        BoolValue(delegate, KEY_FILTER_PAY_LATER)
    }

    val filterCancellation by lazy {
        BoolValue(delegate, KEY_FILTER_CANCELLATION)
    }

    val filterHotels by lazy {
        BoolValue(delegate, KEY_FILTER_HOTELS)
    }

    val filterApartments by lazy {
        BoolValue(delegate, KEY_FILTER_APARTMENTS)
    }

    val filterHostels by lazy {
        BoolValue(delegate, KEY_FILTER_HOSTELS)
    }

    val filterVillas by lazy {
        BoolValue(delegate, KEY_FILTER_VILLAS)
    }

    val filterHideDormitory by lazy {
        BoolValue(delegate, KEY_FILTER_HIDE_DORMITORY)
    }

    val filterHideNoRooms by lazy {
        BoolValue(delegate, KEY_FILTER_HIDE_NOROOMS)
    }

    /**
     * The property-type flag is kept apart from the per-kind flags above it; setting hotels or
     * villas does not touch this entry.
     */
    val filterPropertyType by lazy {
        BoolValue(delegate, KEY_FILTER_PROPERTY_TYPE)
    }

    val filterBathroom by lazy {
        BoolValue(delegate, KEY_FILTER_BATHROOM)
    }

    val filterPrivatePool by lazy {
        BoolValue(delegate, KEY_FILTER_PRIVATE_POOL)
    }

    val filterRoomWifi by lazy {
        BoolValue(delegate, KEY_FILTER_ROOM_WIFI)
    }

    val filterAirConditioning by lazy {
        BoolValue(delegate, KEY_FILTER_AIR_CONDITIONING)
    }

    val filterHairdryer by lazy {
        BoolValue(delegate, KEY_FILTER_HAIRDRYER)
    }

    val filterSafe by lazy {
        BoolValue(delegate, KEY_FILTER_SAFE)
    }

    val filterTv by lazy {
        BoolValue(delegate, KEY_FILTER_TV)
    }

    val filterView by lazy {
        BoolValue(delegate, KEY_FILTER_VIEW)
    }

    val filterSmoking by lazy {
        BoolValue(delegate, KEY_FILTER_SMOKING)
    }

    val filterRestaurant by lazy {
        BoolValue(delegate, KEY_FILTER_RESTAURANT)
    }

    val filterPool by lazy {
        BoolValue(delegate, KEY_FILTER_POOL)
    }

    val filterFitness by lazy {
        BoolValue(delegate, KEY_FILTER_FITNESS)
    }

    val filterPets by lazy {
        BoolValue(delegate, KEY_FILTER_PETS)
    }

    val filterLaundry by lazy {
        BoolValue(delegate, KEY_FILTER_LAUNDRY)
    }

    val filterDistricts by lazy {
        BoolValue(delegate, KEY_FILTER_DISTRICTS)
    }

    val filterOTA by lazy {
        BoolValue(delegate, KEY_FILTER_OTA)
    }

    val filterChains by lazy {
        BoolValue(delegate, KEY_FILTER_CHAINS)
    }

    /**
     * The only plain string field in the class, so free text can be stored here where every other
     * field is typed.
     */
    val filterVibe: StringValue by lazy {
        StringValue(delegate, KEY_FILTER_VIBE)
    }

    val filterParking by lazy {
        BoolValue(delegate, KEY_FILTER_PARKING)
    }

    val filterAccessibility by lazy {
        BoolValue(delegate, KEY_FILTER_ACCESSIBILITY)
    }

    val filter247 by lazy {
        BoolValue(delegate, KEY_FILTER_24_7)
    }

    val filterPrivateBeach by lazy {
        BoolValue(delegate, KEY_FILTER_PRIVATE_BEACH)
    }

    val filterSpa by lazy {
        BoolValue(delegate, KEY_FILTER_SPA)
    }

    /**
     * The two review fields use the app's own AnalyticsValues wrapper types but are bound to the
     * delegate in the same way as the library wrappers.
     */
    val filterTotalReviews by lazy {
        TotalReviewsValue(delegate, KEY_FILTER_TOTAL_REVIEWS)
    }

    val filterLocaleReviews by lazy {
        LocaleReviewsValue(delegate, KEY_FILTER_LOCALE_REVIEWS)
    }

    /**
     * The iteration counters are plain integer wrappers; this class never advances them, so any
     * counting is left to the callers.
     */
    val filterIteration by lazy {
        IntValue(delegate, KEY_FILTER_ITERATION)
    }

    val filterFullScreenIteration by lazy {
        IntValue(delegate, KEY_FILTER_FULLSCREEN_ITERATION)
    }

    /**
     * Sort data sits in the same delegate as the filter data, so one instance holds both under
     * distinct keys.
     */
    val sortType by lazy {
        SortTypeValue(delegate, KEY_SORT_TYPE)
    }

    val sortIteration by lazy {
        IntValue(delegate, KEY_SORT_ITERATION)
    }

    /**
     * Every key must stay unique. Two properties given the same text would address one entry of
     * the shared delegate. Because the keys are private, they can only be reached through the
     * properties above.
     */
    companion object {
        /**
         * Its name lacks the KEY_ prefix the others use, but its text follows the same
         * dot-prefixed form.
         */
        private const val IN_INITIAL_STATE = ".IN_INITIAL_STATE"
        private const val KEY_FIRST_TOUGH_FILTERS_TRACKED = ".KEY_FIRST_TOUGH_FILTERS_TRACKED"
        private const val KEY_NUM_HOTELS_WITH_OFFERS = ".KEY_NUM_HOTELS_WITH_OFFERS"
        private const val KEY_FILTER_RESTORE_SUGGEST = ".KEY_FILTER_RESTORE_SUGGEST"
        private const val KEY_FILTER_RESTORE_APPLIED = ".KEY_FILTER_RESTORE_APPLIED"
        private const val KEY_FILTER_REFERRER = ".KEY_FILTER_REFERRER"
        private const val KEY_FILTER_TYPE = ".KEY_FILTER_TYPE"
        private const val KEY_FILTER_CLOSED_TYPE = ".KEY_FILTER_CLOSED_TYPE"
        private const val KEY_FILTER_PRICE = ".KEY_FILTER_PRICE"
        private const val KEY_FILTER_PRICE_MIN = ".KEY_FILTER_PRICE_MIN"
        private const val KEY_FILTER_PRICE_MAX = ".KEY_FILTER_PRICE_MAX"
        private const val KEY_FILTER_PRICE_MIN_VALUE = ".KEY_FILTER_PRICE_MIN_VALUE"
        private const val KEY_FILTER_PRICE_MAX_VALUE = ".KEY_FILTER_PRICE_MAX_VALUE"
        private const val KEY_FILTER_DISTANCE = ".KEY_FILTER_DISTANCE"
        private const val KEY_FILTER_DISTANCE_SIZE = ".KEY_FILTER_DISTANCE_SIZE"
        private const val KEY_FILTER_STARS = ".KEY_FILTER_STARS"
        private const val KEY_FILTER_STARS_ONE = ".KEY_FILTER_STARS_ONE"
        private const val KEY_FILTER_STARS_TWO = ".KEY_FILTER_STARS_TWO"
        private const val KEY_FILTER_STARS_THREE = ".KEY_FILTER_STARS_THREE"
        private const val KEY_FILTER_STARS_FOUR = ".KEY_FILTER_STARS_FOUR"
        private const val KEY_FILTER_STARS_FIVE = ".KEY_FILTER_STARS_FIVE"
        private const val KEY_FILTER_RATING = ".KEY_FILTER_RATING"
        private const val KEY_FILTER_FOOD = ".KEY_FILTER_FOOD"
        private const val KEY_FILTER_PAY_NOW = ".KEY_FILTER_PAY_NOW"
        private const val KEY_FILTER_PAY_LATER = ".KEY_FILTER_PAY_LATER"
        private const val KEY_FILTER_CANCELLATION = ".KEY_FILTER_CANCELLATION"
        private const val KEY_FILTER_HOTELS = ".KEY_FILTER_HOTELS"
        private const val KEY_FILTER_APARTMENTS = ".KEY_FILTER_APARTMENTS"
        private const val KEY_FILTER_HOSTELS = ".KEY_FILTER_HOSTELS"
        private const val KEY_FILTER_VILLAS = ".KEY_FILTER_VILLAS"
        private const val KEY_FILTER_HIDE_DORMITORY = ".KEY_FILTER_HIDE_DORMITORY"
        private const val KEY_FILTER_HIDE_NOROOMS = ".KEY_FILTER_HIDE_NOROOMS"
        private const val KEY_FILTER_PROPERTY_TYPE = ".KEY_FILTER_PROPERTY_TYPE"
        private const val KEY_FILTER_BATHROOM = ".KEY_FILTER_BATHROOM"
        private const val KEY_FILTER_PRIVATE_POOL = ".KEY_FILTER_PRIVATE_POOL"
        private const val KEY_FILTER_ROOM_WIFI = ".KEY_FILTER_ROOM_WIFI"
        private const val KEY_FILTER_AIR_CONDITIONING = ".KEY_FILTER_AIR_CONDITIONING"
        private const val KEY_FILTER_HAIRDRYER = ".KEY_FILTER_HAIRDRYER"
        private const val KEY_FILTER_SAFE = ".KEY_FILTER_SAFE"
        private const val KEY_FILTER_TV = ".KEY_FILTER_TV"
        private const val KEY_FILTER_VIEW = ".KEY_FILTER_VIEW"
        private const val KEY_FILTER_SMOKING = ".KEY_FILTER_SMOKING"
        private const val KEY_FILTER_RESTAURANT = ".KEY_FILTER_RESTAURANT"
        private const val KEY_FILTER_POOL = ".KEY_FILTER_POOL"
        private const val KEY_FILTER_FITNESS = ".KEY_FILTER_FITNESS"
        private const val KEY_FILTER_PETS = ".KEY_FILTER_PETS"
        private const val KEY_FILTER_LAUNDRY = ".KEY_FILTER_LAUNDRY"
        private const val KEY_FILTER_DISTRICTS = ".KEY_FILTER_DISTRICTS"
        private const val KEY_FILTER_OTA = ".KEY_FILTER_OTA"
        private const val KEY_FILTER_CHAINS = ".KEY_FILTER_CHAINS"
        private const val KEY_FILTER_VIBE = ".KEY_FILTER_VIBE"
        private const val KEY_FILTER_PARKING = ".KEY_FILTER_PARKING"
        private const val KEY_FILTER_ACCESSIBILITY = ".KEY_FILTER_ACCESSIBILITY"
        /**
         * The constant and its text use 24_7, while the property bound to it is named filter247.
         */
        private const val KEY_FILTER_24_7 = ".KEY_FILTER_24_7"
        private const val KEY_FILTER_PRIVATE_BEACH = ".KEY_FILTER_PRIVATE_BEACH"
        private const val KEY_FILTER_SPA = ".KEY_FILTER_SPA"
        private const val KEY_FILTER_TOTAL_REVIEWS = ".KEY_FILTER_TOTAL_REVIEWS"
        private const val KEY_FILTER_LOCALE_REVIEWS = ".KEY_FILTER_LOCALE_REVIEWS"
        private const val KEY_FILTER_ITERATION = ".KEY_FILTER_ITERATION"
        private const val KEY_FILTER_FULLSCREEN_ITERATION = ".KEY_FILTER_FULLSCREEN_ITERATION"
        private const val KEY_SORT_TYPE = ".KEY_SORT_TYPE"
        /**
         * Changing any key's text changes which entry its wrapper addresses in the delegate, so
         * keys should be edited together with whatever reads them.
         */
        private const val KEY_SORT_ITERATION = ".KEY_SORT_ITERATION"
    }
}
