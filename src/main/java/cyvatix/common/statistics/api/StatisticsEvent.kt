/*
 * Defines the analytics events, each a singleton or, for A/B tests, a data class, carrying the
 * per-system names under which it is reported. Each subclass passes one or more TrackingSystemData
 * descriptors up through StatisticsEvent to AbstractEvent, which stores them as a set. Most events
 * name only Snowplow; a few name Firebase, AppsFlyer or both, and AppLaunch names Firebase and
 * Snowplow.
 */
package cyvatix.common.statistics.api

/**
 * Forwards its vararg unchanged to AbstractEvent with the spread operator, so an event built with
 * no descriptors would end up with an empty set.
 */
abstract class StatisticsEvent(
    vararg trackingSystemData: TrackingSystemData
) : AbstractEvent(*trackingSystemData) {

    /**
     * Reported under a different name in each system: app_launch for Firebase and Launch for
     * Snowplow.
     */
    object AppLaunch : StatisticsEvent(
        TrackingSystemData.Firebase("app_launch"),
        TrackingSystemData.Snowplow("Launch"),
    )

    /**
     * Passes its single descriptor as a named array argument, the form most Snowplow-only events
     * below use; the stored set has one entry.
     */
    object Install : StatisticsEvent(
        trackingSystemData = arrayOf(
            TrackingSystemData.Snowplow("Install")
        )
    )

    /**
     * Sent to AppsFlyer and Firebase under each system's own name, so one tracked event maps to
     * af_search and view_search_results.
     */
    object SearchSuccess : StatisticsEvent(
        TrackingSystemData.AppsFlyer("af_search"),
        TrackingSystemData.Firebase("view_search_results")
    )

    object ContentView : StatisticsEvent(
        TrackingSystemData.AppsFlyer("af_content_view"),
        TrackingSystemData.Firebase("view_item")
    )

    object BeginCheckout : StatisticsEvent(
        TrackingSystemData.AppsFlyer("af_initiated_checkout"),
        TrackingSystemData.Firebase("begin_checkout")
    )

    /**
     * Firebase is the only system named here, unlike the Snowplow-only HotelPrediction event
     * further down.
     */
    object BookingPrediction : StatisticsEvent(
        TrackingSystemData.Firebase("booking_prediction")
    )

    /**
     * Unlike the singleton objects, a new instance is made per action; as a data class, two
     * instances with the same action are equal, and the action string is used directly as the
     * Firebase event name.
     */
    data class AbTestEvent(val action: String) : StatisticsEvent(
        TrackingSystemData.Firebase(action)
    )

    /**
     * Snowplow names are spaced, title-cased phrases, unlike the snake_case Firebase and AppsFlyer
     * names above.
     */
    object HotelsSession : StatisticsEvent(
        trackingSystemData = arrayOf(
            TrackingSystemData.Snowplow("Hotels Session")
        )
    )

    object DeeplinkOpen : StatisticsEvent(
        trackingSystemData = arrayOf(
            TrackingSystemData.Snowplow("Deeplink Open")
        )
    )

    object ProfileCurrencyChange : StatisticsEvent(
        trackingSystemData = arrayOf(
            TrackingSystemData.Snowplow("Profile Currency Change")
        )
    )

    object ProfileMeasuresChange : StatisticsEvent(
        trackingSystemData = arrayOf(
            TrackingSystemData.Snowplow("Profile Measures Change")
        )
    )

    object ProfileHotelsPriceDisplayChange : StatisticsEvent(
        trackingSystemData = arrayOf(
            TrackingSystemData.Snowplow("Profile Hotels Price Display Change")
        )
    )

    object AccountDelete : StatisticsEvent(
        trackingSystemData = arrayOf(
            TrackingSystemData.Snowplow("Account Delete")
        )
    )

    /**
     * GDPR keeps its capitals in the Snowplow name rather than following the title-case pattern.
     */
    object AccountGdprRequest : StatisticsEvent(
        trackingSystemData = arrayOf(
            TrackingSystemData.Snowplow("Account GDPR Request")
        )
    )

    object AccountGdprDownload : StatisticsEvent(
        trackingSystemData = arrayOf(
            TrackingSystemData.Snowplow("Account GDPR Download")
        )
    )

    object LocationRequest : StatisticsEvent(
        trackingSystemData = arrayOf(
            TrackingSystemData.Snowplow("Location Request")
        )
    )

    object InstantAppInstallClick : StatisticsEvent(
        trackingSystemData = arrayOf(
            TrackingSystemData.Snowplow("Instant App Install Click")
        )
    )

    object RateUs : StatisticsEvent(
        trackingSystemData = arrayOf(
            TrackingSystemData.Snowplow("Rate Us")
        )
    )

    object NotificationSend : StatisticsEvent(
        trackingSystemData = arrayOf(
            TrackingSystemData.Snowplow("Notification Send")
        )
    )

    /**
     * The three error events differ only in their Snowplow names and carry no other data.
     */
    object ErrorSearchHotels : StatisticsEvent(
        trackingSystemData = arrayOf(
            TrackingSystemData.Snowplow("Error Search Hotels")
        )
    )

    object ErrorServerHotels : StatisticsEvent(
        trackingSystemData = arrayOf(
            TrackingSystemData.Snowplow("Error Server Hotels")
        )
    )

    object ErrorGeneral : StatisticsEvent(
        trackingSystemData = arrayOf(
            TrackingSystemData.Snowplow("Error General")
        )
    )

    object HotelsRequest : StatisticsEvent(
        trackingSystemData = arrayOf(
            TrackingSystemData.Snowplow("Hotels Request")
        )
    )

    object HotelsResults : StatisticsEvent(
        trackingSystemData = arrayOf(
            TrackingSystemData.Snowplow("Hotels Results")
        )
    )

    object HotelsFilters : StatisticsEvent(
        trackingSystemData = arrayOf(
            TrackingSystemData.Snowplow("Hotels Filters")
        )
    )

    /**
     * The Hotel events from here to the end are all Snowplow-only singletons, so adding a system
     * to one of them means adding a descriptor to its array.
     */
    object HotelImpression : StatisticsEvent(
        trackingSystemData = arrayOf(
            TrackingSystemData.Snowplow("Hotel Impression")
        )
    )

    object HotelInteraction : StatisticsEvent(
        trackingSystemData = arrayOf(
            TrackingSystemData.Snowplow("Hotel Interaction")
        )
    )

    object HotelOpen : StatisticsEvent(
        trackingSystemData = arrayOf(
            TrackingSystemData.Snowplow("Hotel Open")
        )
    )

    object HotelDealsOpen : StatisticsEvent(
        trackingSystemData = arrayOf(
            TrackingSystemData.Snowplow("Hotel Deals Open")
        )
    )

    /**
     * HotelLike and HotelUnlike are separate events rather than one event with a flag.
     */
    object HotelLike : StatisticsEvent(
        trackingSystemData = arrayOf(
            TrackingSystemData.Snowplow("Hotel Like")
        )
    )

    object HotelUnlike : StatisticsEvent(
        trackingSystemData = arrayOf(
            TrackingSystemData.Snowplow("Hotel Unlike")
        )
    )

    object HotelShare : StatisticsEvent(
        trackingSystemData = arrayOf(
            TrackingSystemData.Snowplow("Hotel Share")
        )
    )

    object HotelRoomsFilters : StatisticsEvent(
        trackingSystemData = arrayOf(
            TrackingSystemData.Snowplow("Hotel Rooms Filters")
        )
    )

    object HotelSelect : StatisticsEvent(
        trackingSystemData = arrayOf(
            TrackingSystemData.Snowplow("Hotel Select")
        )
    )

    object HotelClick : StatisticsEvent(
        trackingSystemData = arrayOf(
            TrackingSystemData.Snowplow("Hotel Click")
        )
    )

    /**
     * Distinct from BookingPrediction above: this one goes to Snowplow only.
     */
    object HotelPrediction : StatisticsEvent(
        trackingSystemData = arrayOf(
            TrackingSystemData.Snowplow("Hotel Prediction")
        )
    )

    object HotelClose : StatisticsEvent(
        trackingSystemData = arrayOf(
            TrackingSystemData.Snowplow("Hotel Close")
        )
    )

    object HotelCheckoutExternal : StatisticsEvent(
        trackingSystemData = arrayOf(
            TrackingSystemData.Snowplow("Hotel Checkout External")
        )
    )

    object HotelCheckoutFeedback : StatisticsEvent(
        trackingSystemData = arrayOf(
            TrackingSystemData.Snowplow("Hotel Checkout Feedback")
        )
    )

    object HotelCheckoutClose : StatisticsEvent(
        trackingSystemData = arrayOf(
            TrackingSystemData.Snowplow("Hotel Checkout Close")
        )
    )

    object HotelOutdate : StatisticsEvent(
        trackingSystemData = arrayOf(
            TrackingSystemData.Snowplow("Hotel Outdate")
        )
    )

    object HotelRoomSelectOpen : StatisticsEvent(
        trackingSystemData = arrayOf(
            TrackingSystemData.Snowplow("Hotel Room Select Open")
        )
    )

    /**
     * Like the other objects, a single instance compared by identity, so any two references to it
     * are equal.
     */
    object HotelBookingRoomSelect : StatisticsEvent(
        trackingSystemData = arrayOf(
            TrackingSystemData.Snowplow("Hotel Booking Room Select")
        )
    )
}
