/*
 * Groups the enums, sealed error type and package-name list that analytics callers use as fixed
 * values. Each enum is a closed set, so a `when` over one of them must cover every constant or add
 * an else branch. ContentError is the only type here that carries data.
 */
package com.calbelor.analytics

object Constants {

    enum class NotificationType {
        SEARCH_FINISHED,
    }

    enum class NotificationReferrer {
        SEARCH,
    }

    enum class RateDialogResult {
        STORE,
        SUPPORT,
        NONE,
    }

    enum class SearchFormInteractionType {
        LOCATION,
        DATES,
        GUESTS,
    }

    enum class LocaleReviews {
        LESS,
        MORE,
        FALSE,
    }

    enum class TotalReviews {
        ABOVE,
        BELOW,
        BOTH,
        NONE,
    }

    enum class UpsaleType {
        NONE,
        CANCELLATION,
        FOOD,
    }

    enum class SearchStateScreen {
        PROGRESS,
        RESULTS_LIST,
        RESULTS_MAP,
        FILTERS,
        HOTEL,
        FAVORITES,
        PROFILE,
        OTHER,
    }

    enum class ShareReferrer {
        HOTEL,
        BROWSER,
    }

    enum class SearchReferrerButton {
        TOOLBAR,
        BOTTOMBAR,
        HARDWARE,
        NONE,
        OTHER,
    }

    enum class SearchStartSource {
        SEARCH_FORM,
        UNKNOWN,
    }

    /**
     * The sealed hierarchy keeps `when` checks exhaustive across its four cases. Only
     * NoCitiesOrHotels holds a value, the query string; the other three are singletons compared by
     * identity.
     */
    sealed class ContentError {
        data class NoCitiesOrHotels(val query: String) : ContentError()
        object NoResults : ContentError()
        object Days30 : ContentError()
        object ToughFilters : ContentError()
    }

    enum class HotelImpressionSource {
        LIST, MAP
    }

    enum class LaunchSource {
        DIRECT, PUSH, DEEPLINK,
    }

    enum class HighlightType {
        DISCOUNT, MOBILE, PRIVATE, SOLD_OUT, NONE,
    }

    /**
     * Holds Android application package names. The list is typed as read-only List, although
     * arrayListOf builds a mutable ArrayList behind it. Both "com.booking" and "com.booking.now"
     * appear, so any prefix match on the first one would also match the second.
     */
    val COMPETITORS: List<String> = arrayListOf(
        "com.booking",
        "com.agoda.mobile.consumer",
        "com.expedia.bookings",
        "ru.ostrovok.android",
        "ru.oktogo",
        "com.trivago",
        "com.hotelscombined.mobile",
        "net.skyscanner.hotels.main",
        "com.kayak.android",
        "com.airbnb.android",
        "com.hoteltonight.android.prod",
        "com.wego.android",
        "com.anywayanyday.android",
        "com.zenhotels.android",
        "com.onetwotrip.onetwotrip",
        "com.hrs.android",
        "com.hrs.b2c.android",
        "com.hrs.holidays",
        "com.booking.now",
        "com.hcom.android",
        "com.momondo.flightsearch",
    )
}
