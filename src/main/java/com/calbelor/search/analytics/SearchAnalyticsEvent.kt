/*
 * Defines the search-flow analytics events. Three stateless singleton objects signal search start
 * and result arrival. Two per-hotel event classes carry the hotel, the search id, the source and
 * the list position. Both hotel classes hand-write equality, hashing and toString over all four
 * constructor values, so two separately built instances with equal values compare equal and hash
 * alike. The position stays private to the event.
 */
package com.calbelor.search.analytics

import com.calbelor.analytics.AnalyticsEvent
import com.calbelor.analytics.Constants
import com.calbelor.search.GodHotel

sealed class SearchAnalyticsEvent : AnalyticsEvent() {

    object SearchStarted : SearchAnalyticsEvent()

    object LiveResultsReceived : SearchAnalyticsEvent()

    object ResultsReceived : SearchAnalyticsEvent()

    class HotelImpression(
        val hotel: GodHotel,
        val searchId: String,
        val source: Constants.HotelImpressionSource,
        private val positionInList: Int
    ) : SearchAnalyticsEvent() {
        /**
         * The is-check requires the same concrete class, so a HotelImpression never equals a
         * HotelInteraction, even with identical values.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HotelImpression) return false

            if (hotel != other.hotel) return false
            if (searchId != other.searchId) return false
            if (source != other.source) return false
            if (positionInList != other.positionInList) return false

            return true
        }

        /**
         * Combines the fields in the same order that equals checks them, multiplying by 31 at each
         * step. For example, field hashes 1, 2, 3 and position 4 give ((1*31+2)*31+3)*31+4 =
         * 31810.
         */
        override fun hashCode(): Int {
            var result = hotel.hashCode()
            result = 31 * result + searchId.hashCode()
            result = 31 * result + source.hashCode()
            result = 31 * result + positionInList
            return result
        }

        /**
         * Prints positionInList even though the property is private, so logged events for the same
         * hotel can still be told apart by position.
         */
        override fun toString(): String =
            "HotelImpression(hotel=$hotel, searchId=$searchId, source=$source, positionInList=$positionInList)"
    }

    class HotelInteraction(
        val hotel: GodHotel,
        val searchId: String,
        val source: Constants.HotelImpressionSource,
        private val positionInList: Int
    ) : SearchAnalyticsEvent() {
        /**
         * Mirrors HotelImpression.equals field for field, so interactions follow the same
         * comparison rules.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HotelInteraction) return false

            if (hotel != other.hotel) return false
            if (searchId != other.searchId) return false
            if (source != other.source) return false
            if (positionInList != other.positionInList) return false

            return true
        }

        override fun hashCode(): Int {
            var result = hotel.hashCode()
            result = 31 * result + searchId.hashCode()
            result = 31 * result + source.hashCode()
            result = 31 * result + positionInList
            return result
        }

        override fun toString(): String =
            "HotelInteraction(hotel=$hotel, searchId=$searchId, source=$source, positionInList=$positionInList)"
    }
}
