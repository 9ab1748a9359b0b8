/*
 * Collects analytics attributes for one hotel into a set of typed value wrappers that all share a
 * single MapDelegate, each wrapper addressed by its own string key. A property's wrapper is built
 * on first access, from the shared delegate, its key and, for the plain string, boolean and int
 * wrappers, a default of empty string, false or zero. Because every wrapper holds the same
 * delegate, one instance of the class gathers all attributes of one screen session in one place.
 * The class never fills, reads out or resets the delegate itself; callers that hold an instance do
 * that through the wrappers or through the public delegate.
 */
package com.calbelor.ui.screen.hotel.analytics

import com.calbelor.analytics.AnalyticsValues
import com.calbelor.utils.preferences.UniqueCounterValue
import io.denison.typedvalue.common.BoolValue
import io.denison.typedvalue.common.DoubleValue
import io.denison.typedvalue.common.IntValue
import io.denison.typedvalue.common.LongValue
import io.denison.typedvalue.common.StringValue
import io.denison.typedvalue.date.TimeIntervalValue
import io.denison.typedvalue.delegate.MapDelegate

/**
 * Every key string passed below is distinct within the class, so keep any added key distinct from
 * all of them to give it its own entry.
 */
class HotelAnalyticsData {

    /**
     * The one store shared by every wrapper below; it is public, so code outside the class can
     * reach the delegate directly as well as through the wrappers.
     */
    val delegate = MapDelegate()

    /**
     * Each property uses Kotlin's default synchronized lazy, so its wrapper is built once even
     * when first read from several threads; that covers only building the wrapper, not the
     * delegate's own thread safety.
     */
    val searchId by lazy { StringValue(delegate, "KEY_SEARCH_ID", "") }
    /**
     * The stored key is what links a wrapper to its entry, so renaming the property leaves the key
     * unchanged, but editing the key string moves the value to another entry.
     */
    val searchFinished by lazy { BoolValue(delegate, "KEY_SEARCH_FINISHED", false) }

    val hotelId by lazy { StringValue(delegate, "KEY_HOTEL_ID", "") }
    val cityId by lazy { StringValue(delegate, "KEY_CITY_ID", "") }
    val cityName by lazy { StringValue(delegate, "KEY_CITY_NAME", "") }
    val countryId by lazy { StringValue(delegate, "KEY_COUNTRY_ID", "") }
    val countryName by lazy { StringValue(delegate, "KEY_COUNTRY_NAME", "") }
    /**
     * Unlike the string location fields above, this one is an IntValue whose default is 0, not an
     * empty string.
     */
    val districtId by lazy { IntValue(delegate, "KEY_DISTRICT_ID", 0) }

    /**
     * The AnalyticsValues wrappers from here on take only the delegate and a key; no default
     * argument is passed here, so any default comes from those types themselves.
     */
    val referrer by lazy { AnalyticsValues.HotelReferrerValue(delegate, "KEY_REFERRER") }
    val sourceView by lazy { AnalyticsValues.HotelSourceValue(delegate, "KEY_SOURCE_VIEW") }
    val sortType by lazy { AnalyticsValues.SortTypeValue(delegate, "KEY_SORT_TYPE") }
    val position by lazy { IntValue(delegate, "KEY_POSITION", 0) }
    val rank by lazy { IntValue(delegate, "KEY_RANK", 0) }
    /**
     * Position, rank and bookings amount each default to 0 until set.
     */
    val bookingsAmount by lazy { IntValue(delegate, "KEY_BOOKINGS_AMOUNT", 0) }

    val hotelType by lazy { AnalyticsValues.PropertyTypeValue(delegate, "KEY_HOTEL_TYPE") }
    val rentalsType by lazy { AnalyticsValues.RentalsTypeValue(delegate, "KEY_RENTALS_TYPE") }
    val offerType by lazy { AnalyticsValues.OfferTypeValue(delegate, "KEY_OFFER_TYPE") }
    val priceHighlighted by lazy { AnalyticsValues.HighlightTypeValue(delegate, "KEY_PRICE_HIGHLIGHTED") }
    val hasDiscount by lazy { BoolValue(delegate, "KEY_HAS_DISCOUNT", false) }
    val hotelName by lazy { StringValue(delegate, "KEY_HOTEL_NAME", "") }
    /**
     * Uses the same BadgesValue type as the next field, but under its own key, so the two badge
     * sets are stored apart.
     */
    val badges by lazy { AnalyticsValues.BadgesValue(delegate, "KEY_BADGES") }
    val resultsBadges by lazy { AnalyticsValues.BadgesValue(delegate, "KEY_RESULTS_BADGES") }
    /**
     * A plain IntValue with its own key, stored apart from the two badge wrappers above and kept
     * only as these wrappers set it.
     */
    val resultsBadgesCount by lazy { IntValue(delegate, "KEY_RESULTS_BADGES_COUNT", 0) }
    val stars by lazy { IntValue(delegate, "KEY_STARS", 0) }
    val rating by lazy { IntValue(delegate, "KEY_RATING", 0) }

    // offers data
    val bestOfferGateName by lazy { StringValue(delegate, "KEY_BEST_OFFER_GATE_NAME", "") }
    /**
     * A count that starts at 0 and is kept apart from the gate name stored above it.
     */
    val bestOfferLabelsCount by lazy { IntValue(delegate, "KEY_BEST_OFFER_LABELS_COUNT", 0) }
    val minOfferPriceUsd by lazy { IntValue(delegate, "KEY_MIN_OFFER_PRICE_USD", 0) }
    /**
     * The stored key carries a _1 suffix that the property name lacks, so any code reading the
     * delegate by key must use KEY_MIN_OFFER_PRICE_1.
     */
    val minOfferPrice by lazy { IntValue(delegate, "KEY_MIN_OFFER_PRICE_1", 0) }
    val minOfferPricePerDay by lazy { IntValue(delegate, "KEY_MIN_OFFER_PRICE_PER_DAY", 0) }
    val upsaleShowed by lazy { BoolValue(delegate, "KEY_UPSALE_SHOWED", false) }
    val upsaleType by lazy { AnalyticsValues.UpsaleTypeValue(delegate, "KEY_UPSALE_TYPE") }
    val upsaleFood by lazy { AnalyticsValues.MealValue(delegate, "KEY_UPSALE_FOOD") }
    /**
     * DoubleValue is built here with no default argument, unlike the IntValue and BoolValue fields
     * around it.
     */
    val upsaleAmount by lazy { DoubleValue(delegate, "KEY_UPSALE_AMOUNT") }
    val partnersCount by lazy { IntValue(delegate, "KEY_PARTNERS_COUNT", 0) }
    val offersCount by lazy { IntValue(delegate, "KEY_OFFERS_COUNT", 0) }
    val amenitiesCount by lazy { IntValue(delegate, "KEY_AMENITIES_COUNT", 0) }

    val photosCount by lazy { IntValue(delegate, "KEY_PHOTOS_COUNT", 0) }
    val anyRoomHasPhotos by lazy { BoolValue(delegate, "KEY_ANY_ROOM_HAS_PHOTOS", false) }
    val bestOfferRoomHasPhotos by lazy { BoolValue(delegate, "KEY_BEST_OFFER_ROOM_HAS_PHOTOS", false) }
    val photosCountViewedBefore by lazy { IntValue(delegate, "KEY_PHOTOS_COUNT_VIEWED_BEFORE", 0) }

    val reviewsCount by lazy { IntValue(delegate, "KEY_REVIEWS_COUNT", 0) }
    val hasSmartReviews by lazy { BoolValue(delegate, "KEY_HAS_SMART_REVIEWS", false) }
    val reviewsViewed by lazy { BoolValue(delegate, "KEY_REVIEWS_VIEWED", false) }
    val bookingReviewsViewed by lazy { BoolValue(delegate, "KEY_BOOKING_REVIEWS_VIEWED", false) }
    val hotelDistanceViewed by lazy { BoolValue(delegate, "KEY_HOTEL_DISTANCE_VIEWED", false) }
    val smartReviewsViewed by lazy { BoolValue(delegate, "KEY_SMART_REVIEWS_VIEWED", false) }
    /**
     * A UniqueCounterValue with type argument Any, so it is declared to accept values of any type.
     */
    val reviewsSwipeCount by lazy { UniqueCounterValue<Any>(delegate, "KEY_REVIEWS_SWIPE_COUNT") }

    val userReviewsViewed by lazy { BoolValue(delegate, "KEY_USER_REVIEWS_VIEWED", false) }

    /**
     * The stored key is KEY_INITIAL_IN_FAVORITES, which does not follow the property name, so the
     * value must be looked up under that key string.
     */
    val actualInFavorites by lazy { BoolValue(delegate, "KEY_INITIAL_IN_FAVORITES", false) }

    // room data
    val selectReferrer by lazy {
        // Written across lines only for length; it is built the same way as the other referrer
        // wrappers, from the shared delegate and its own key.
        AnalyticsValues.SelectReferrerValue(delegate, "KEY_SELECT_REFERRER")
    }
    val selectLowestPrice by lazy { BoolValue(delegate, "KEY_SELECT_LOWEST_PRICE", false) }
    val selectUpsale by lazy { BoolValue(delegate, "KEY_SELECT_UPSALE", false) }
    val selectUpsaleBed by lazy { BoolValue(delegate, "KEY_SELECT_UPSALE_BED", false) }
    val selectPrivateFare by lazy { BoolValue(delegate, "KEY_SELECT_PRIVATE_FARE", false) }
    val selectOfferPrice by lazy { IntValue(delegate, "KEY_SELECT_OFFER_PRICE", 0) }
    val selectDayPrice by lazy { IntValue(delegate, "KEY_SELECT_DAY_PRICE", 0) }
    val selectRoomType by lazy { StringValue(delegate, "KEY_SELECT_ROOM_TYPE", "") }
    val selectLabels by lazy { IntValue(delegate, "KEY_SELECT_LABELS", 0) }
    val selectBankCard by lazy { BoolValue(delegate, "KEY_SELECT_BANK_CARD", false) }
    val selectPayNow by lazy { BoolValue(delegate, "KEY_SELECT_PAY_NOW", false) }
    val selectPayLater by lazy { BoolValue(delegate, "KEY_SELECT_PAY_LATER", false) }
    val selectCancellation by lazy { BoolValue(delegate, "KEY_SELECT_CANCELLATION", false) }
    val selectBathroom by lazy { AnalyticsValues.BathroomTypeValue(delegate, "KEY_SELECT_BATHROOM") }
    val selectFood by lazy { AnalyticsValues.MealValue(delegate, "KEY_SELECT_FOOD") }
    val selectBed by lazy { AnalyticsValues.BedValue(delegate, "KEY_SELECT_BED") }
    val selectView by lazy { BoolValue(delegate, "KEY_SELECT_VIEW", false) }
    val selectSmoking by lazy { BoolValue(delegate, "KEY_SELECT_SMOKING", false) }
    val selectLastRoom by lazy { BoolValue(delegate, "KEY_SELECT_LAST_ROOM", false) }
    val selectIncludedTaxes by lazy { BoolValue(delegate, "KEY_SELECT_INCLUDED_TAXES", false) }
    val selectExcludedTaxes by lazy { BoolValue(delegate, "KEY_SELECT_EXCLUDED_TAXES", false) }

    // different from previous
    val selectDiffFood by lazy { BoolValue(delegate, "KEY_SELECT_DIFF_FOOD", false) }
    /**
     * The one IntValue among the boolean "different from previous" fields; it defaults to 0 while
     * the fields beside it default to false.
     */
    val selectDiffFoodActual by lazy { IntValue(delegate, "KEY_SELECT_DIFF_FOOD_ACTUAL", 0) }
    val selectDiffCancellation by lazy { BoolValue(delegate, "KEY_SELECT_DIFF_CANCELLATION", false) }
    val selectDiffView by lazy { BoolValue(delegate, "KEY_SELECT_DIFF_VIEW", false) }
    val selectDiffBeds by lazy { BoolValue(delegate, "KEY_SELECT_DIFF_BEDS", false) }

    /**
     * Stored under KEY_LIKE_REFERRER, a key that does not follow the property name.
     */
    val favoriteReferrer by lazy { AnalyticsValues.FavoriteReferrerValue(delegate, "KEY_LIKE_REFERRER") }

    // app bar
    val appBarGalleryOpened by lazy { BoolValue(delegate, "KEY_APP_BAR_GALLERY_OPENED", false) }
    /**
     * A second UniqueCounterValue<Any>, under its own key, so its count is stored apart from
     * reviewsSwipeCount.
     */
    val appBarGallerySwipeCount by lazy { UniqueCounterValue<Any>(delegate, "KEY_APP_BAR_GALLERY_SWIPE_COUNT") }

    // screen data
    val roomGalleryViewed by lazy { BoolValue(delegate, "KEY_ROOM_GALLERY_VIEWED", false) }
    val offersViewed by lazy { BoolValue(delegate, "KEY_OFFERS_VIEWED", false) }
    val mapViewed by lazy { BoolValue(delegate, "KEY_MAP_VIEWED", false) }
    val routeViewed by lazy { BoolValue(delegate, "KEY_ROUTE_VIEWED", false) }
    /**
     * TimeIntervalValue is built with only the delegate and a key, so no default is set here.
     */
    val screenDuration by lazy { TimeIntervalValue(delegate, "KEY_SCREEN_DURATION") }
    val browserViewed by lazy { BoolValue(delegate, "KEY_BROWSER_VIEWED", false) }
    val dataLoaded by lazy { BoolValue(delegate, "KEY_DATA_LOADED", false) }
    /**
     * Stored under KEY_UPSALE_CLICKED rather than a key that follows the property name.
     */
    val upsaleUsage by lazy { BoolValue(delegate, "KEY_UPSALE_CLICKED", false) }
    val sharingShortcut by lazy { BoolValue(delegate, "KEY_SHARING_SHORTCUT", false) }

    // browser Data
    val clickRoomId by lazy { IntValue(delegate, "KEY_CLICK_ROOM_ID", 0) }
    val clickGateId by lazy { IntValue(delegate, "KEY_CLICK_GATE_ID", 0) }
    val clickGateName by lazy { StringValue(delegate, "KEY_CLICK_GATE_NAME", "") }
    val clickReferrer by lazy { AnalyticsValues.BrowserSourceValue(delegate, "KEY_CLICK_REFERRER") }
    /**
     * Built from the shared delegate and its own key, like the other AnalyticsValues wrappers,
     * with no default passed here.
     */
    val clickRepeat by lazy { AnalyticsValues.UniqueBrowserOfferValue(delegate, "KEY_CLICK_REPEAT") }
    /**
     * One of three TimeIntervalValue fields; each has its own key, so this one, screenDuration and
     * gateLoadingDuration are stored apart.
     */
    val clickDuration by lazy { TimeIntervalValue(delegate, "KEY_CLICK_DURATION") }
    val clickLoaded by lazy { BoolValue(delegate, "KEY_CLICK_LOADED", false) }
    val clickUri by lazy { StringValue(delegate, "KEY_CLICK_URI", "") }
    val browserFeedback by lazy { AnalyticsValues.BrowserFeedbackValue(delegate, "KEY_BROWSER_FEEDBACK") }
    /**
     * Declared with the browser fields but kept under its own key, apart from clickDuration.
     */
    val gateLoadingDuration by lazy { TimeIntervalValue(delegate, "KEY_GATE_LOADING_DURATION") }

    // search params data
    val searchParamsLatinFullName by lazy { StringValue(delegate, "KEY_SEARCH_PARAMS_LATIN_FULL_NAME", "") }
    /**
     * A string wrapper from AnalyticsValues rather than a plain StringValue, and it is not given
     * an empty-string default here.
     */
    val searchParamsCurrency by lazy { AnalyticsValues.UppercaseStringValue(delegate, "KEY_SEARCH_PARAMS_CURRENCY") }

    // outdate data
    val outdateFromTime by lazy { AnalyticsValues.OutdateFromTimeValue(delegate, "KEY_OUTDATE_TYPE") }
    /**
     * Stored under its own key, apart from clickRoomId in the browser fields.
     */
    val outdateRoomId by lazy { IntValue(delegate, "KEY_OUTDATE_ROOM_ID", 0) }
    /**
     * LongValue is built with no default argument, like the next field.
     */
    val outdateTimeFromSearch by lazy { LongValue(delegate, "KEY_OUTDATE_TIME_FROM_SEARCH") }
    val outdateTimeAmount by lazy { LongValue(delegate, "KEY_OUTDATE_TIME_AMOUNT") }

    // offers data
    val offersFilterFood by lazy { AnalyticsValues.MealValue(delegate, "KEY_OFFERS_FILTER_FOOD") }
    /**
     * Uses its own AnalyticsValues type, while offersFilterFood above reuses MealValue, the type
     * also used by upsaleFood and selectFood under other keys.
     */
    val offersFilterGroup by lazy { AnalyticsValues.OffersGroupFilterValue(delegate, "KEY_OFFERS_FILTER_GROUP") }
    val offersFilterCancellation by lazy { BoolValue(delegate, "KEY_OFFERS_FILTER_CANCELLATION", false) }
    val offersFilterPayNow by lazy { BoolValue(delegate, "KEY_OFFERS_FILTER_PAY_NOW", false) }
    val offersFilterPayLater by lazy { BoolValue(delegate, "KEY_OFFERS_FILTER_PAY_LATER", false) }
    val offersFilterViewAll by lazy { BoolValue(delegate, "KEY_OFFERS_FILTER_VIEW_ALL", false) }
    /**
     * Like the other filter flags, it defaults to false until set.
     */
    val offersFilterInInitialState by lazy { BoolValue(delegate, "KEY_OFFERS_FILTER_IN_INITIAL_STATE", false) }
    val offersFilterViewAllAvailable by lazy { BoolValue(delegate, "KEY_OFFERS_FILTER_VIEW_ALL_AVAILABLE", false) }
    val offersFilterBedTypeDouble by lazy { BoolValue(delegate, "KEY_OFFERS_FILTER_BED_TYPE_DOUBLE", false) }
    val offersFilterBedTypeTwin by lazy { BoolValue(delegate, "KEY_OFFERS_FILTER_BED_TYPE_TWIN", false) }

    // share data
    val shareReferrerValue by lazy {
        // Written across lines only for length; the property name ends in Value, unlike most
        // fields here, but it is built the same way.
        AnalyticsValues.ShareReferrerValue(delegate, "KEY_SHARE_REFERRER")
    }
    val shareCustomMenuValue by lazy { BoolValue(delegate, "KEY_SHARE_CUSTOM_MENU", false) }
    /**
     * A free-form StringValue with an empty-string default, while the share referrer above uses an
     * AnalyticsValues type.
     */
    val shareTypeValue by lazy { StringValue(delegate, "KEY_SHARE_TYPE", "") }

    /**
     * Declared between the share and room select groups but kept under its own key, apart from
     * both groups.
     */
    val hotelBanner by lazy { BoolValue(delegate, "KEY_HOTEL_BANNER", false) }

    // room select data
    val roomSelectReferrer by lazy { AnalyticsValues.RoomSelectReferrerValue(delegate, "KEY_ROOM_SELECT_REFERRER") }
}
