/*
 * Defines the closed set of search analytics events, so consumers can match on them exhaustively.
 * Signals without data are singleton objects, while events with a payload are data classes that
 * compare by value.
 */
package com.calbelor.analytics.search

import com.calbelor.analytics.AnalyticsEvent
import com.calbelor.analytics.Constants.HotelImpressionSource
import com.calbelor.sdk.model.GodHotel

sealed class SearchAnalyticsEvent : AnalyticsEvent() {
    object SearchStarted : SearchAnalyticsEvent()
    data class SearchError(val error: Throwable) : SearchAnalyticsEvent()
    object ResultsReceived : SearchAnalyticsEvent()
    object NotificationSend : SearchAnalyticsEvent()
    data class HotelImpression(
        val hotel: GodHotel,
        val searchId: String,
        val source: HotelImpressionSource,
        val positionInList: Int
    ) : SearchAnalyticsEvent()

    /**
     * Has the same fields as HotelImpression but is a separate type, so consumers can tell
     * impressions from interactions.
     */
    data class HotelInteraction(
        val hotel: GodHotel,
        val searchId: String,
        val source: HotelImpressionSource,
        val positionInList: Int
    ) : SearchAnalyticsEvent()
}
