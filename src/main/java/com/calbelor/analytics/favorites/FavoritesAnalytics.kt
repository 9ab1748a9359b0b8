/*
 * Reports a hotel being added to or removed from favorites as one statistics event. sendEvent
 * casts the incoming event, binds typed value objects to one shared MapDelegate, derives a
 * highlight label and a badge string, and gathers everything into a property map keyed by display
 * names. Empty strings are dropped, the names become custom params, and the tracker gets the event
 * together with a change to the HotelsFavorites counter.
 */
package com.calbelor.analytics.favorites

import cyvatix.common.statistics.api.StatisticsEvent
import cyvatix.common.statistics.api.StatisticsParam
import cyvatix.common.statistics.api.StatisticsProperty
import cyvatix.common.statistics.api.StatisticsTracker

import com.calbelor.analytics.AnalyticsEvent
import com.calbelor.analytics.AnalyticsValues.FavoriteReferrerValue
import com.calbelor.analytics.AnalyticsValues.OfferTypeValue
import com.calbelor.analytics.AnalyticsValues.PropertyTypeValue
import com.calbelor.analytics.AnalyticsValues.RentalsTypeValue
import com.calbelor.analytics.Constants.HighlightType
import com.calbelor.analytics.app.AppAnalyticsData
import com.calbelor.api.model.SearchResultResponse
import com.calbelor.sdk.engine.hasSpecialOffer
import com.calbelor.sdk.engine.hasValidDiscount
import com.calbelor.sdk.engine.labelsSize
import com.calbelor.sdk.engine.roomPhotoIds
import com.calbelor.sdk.model.RoomsAvailability

import io.denison.typedvalue.delegate.MapDelegate

class FavoritesAnalytics(
    val statisticsTracker: StatisticsTracker,
    val appAnalyticsData: AppAnalyticsData,
) {
    /**
     * The signature accepts any AnalyticsEvent, but the cast on the next line lets only
     * FavoritesStateSwitchedEvent through; any other event throws ClassCastException before
     * anything is tracked.
     */
    fun <S : AnalyticsEvent> sendEvent(event: S) {
        event as FavoritesStateSwitchedEvent
        // isFavorite is the state after the switch, so true sends a like and false sends an
        // unlike.
        val statisticsEvent = if (event.isFavorite) StatisticsEvent.HotelLike else StatisticsEvent.HotelUnlike
        val hotel = event.hotel
        // One shared store: each value object below is bound to it under its own key, and the
        // highlight and badge strings are written directly into its map, so later get() and
        // getString calls read back from this single instance.
        val data = MapDelegate()
        val likeReferrer = FavoriteReferrerValue(data, "REFERRER").apply {
            this.data = event.source
        }
        val hotelType = PropertyTypeValue(data, "PROPERTY_TYPE").apply {
            this.data = hotel.hotel.extendedPropertyType
        }
        val hotelRentals = RentalsTypeValue(data, "RENTALS_TYPE").apply {
            this.data = hotel.hotel.rentalsType
        }
        val offerType = OfferTypeValue(data, "OFFER_TYPE").apply {
            this.data = hotel.roomsAvailability
        }
        // Branches are checked in order and the first match wins. A valid discount gives DISCOUNT
        // even if a special offer exists. A special offer whose highlight is neither MOBILE nor
        // PRIVATE gives NONE even when the hotel is sold out, because SOLD_OUT is only reached
        // when no special offer applies.
        val highlightType = when {
            hotel.minPriceOffer?.hasValidDiscount() == true -> HighlightType.DISCOUNT
            hotel.minPriceOffer?.hasSpecialOffer() == true -> {
                when (hotel.minPriceOffer?.highlight) {
                    SearchResultResponse.Highlight.MOBILE -> HighlightType.MOBILE
                    SearchResultResponse.Highlight.PRIVATE -> HighlightType.PRIVATE
                    else -> HighlightType.NONE
                }
            }
            hotel.roomsAvailability == RoomsAvailability.SOLD_OUT -> HighlightType.SOLD_OUT
            else -> HighlightType.NONE
        }.let {
            // Turns the enum into the lowercase text that is stored under HIGHLIGHT_TYPE and sent
            // as "Hotel Highlighted".
            when (it) {
                HighlightType.DISCOUNT -> "discount"
                HighlightType.MOBILE -> "mobile"
                HighlightType.PRIVATE -> "private"
                HighlightType.SOLD_OUT -> "soldout"
                HighlightType.NONE -> "none"
            }
        }
        data.map["HIGHLIGHT_TYPE"] = highlightType
        // joinToString uses its default ", " separator, so badge codes A and B give "A, B". No
        // badges gives "", which the filter later drops.
        val badgesText = hotel.searchCardBadges.map { it.code }.joinToString()
        data.map["BADGES"] = badgesText
        event.run {
            // Missing optional data falls back to 0 or false, for example the district when the
            // list is empty and the price when there is no min-price offer. Day price divides the
            // offer price by the nights count and is 0 if the offer or the search params are null.
            val properties = mapOf(
                "Like Referrer" to likeReferrer.get(),
                "Hotel ID" to hotel.hotel.id,
                "Hotel Name" to hotel.hotel.name,
                "Hotel City ID" to hotel.hotel.city.id,
                "Hotel City Name" to hotel.hotel.city.name,
                "Hotel Country ID" to hotel.hotel.city.countryId,
                "Hotel Country Name" to hotel.hotel.city.countryName,
                "Hotel District ID" to (hotel.hotel.districts.firstOrNull() ?: 0),
                "Hotel Position" to positionInList,
                "Hotel Favorite" to isFavorite,
                "Hotel Gate Name" to hotel.minPriceOffer?.gate?.name.orEmpty(),
                "Hotel Offer Price" to (hotel.minPriceOffer?.priceInUsd ?: 0),
                "Hotel Partners" to hotel.offers.distinctBy { it.gate.id }.size,
                "Hotel Offers" to hotel.offers.size,
                "Hotel Any Room Photos" to hotel.offers.any { hotel.hotel.roomPhotoIds(it).isNotEmpty() },
                "Hotel Best Price Photos" to (hotel.minPriceOffer?.let { hotel.hotel.roomPhotoIds(it).isNotEmpty() } ?: false),
                "Hotel Smart Reviews" to (hotel.hotel.trustYou != null && hotel.hotel.rating != 0),
                "Hotel Rank" to (hotel.hotelRank ?: 0),
                "Hotel Bookings" to hotel.hotel.popularity2,
                "Hotel Type" to hotelType.get(),
                "Hotel Rentals" to hotelRentals.get(),
                "Hotel Offer Type" to offerType.get(),
                "Hotel Highlighted" to data.getString("HIGHLIGHT_TYPE", ""),
                "Hotel Discount" to (hotel.minPriceOffer?.hasValidDiscount() == true),
                "Hotel Results Badges" to data.getString("BADGES", ""),
                "Hotel Results Badges Count" to hotel.searchCardBadges.size,
                "Hotel Stars" to hotel.hotel.stars,
                "Hotel Rating" to hotel.hotel.rating,
                "Hotel Labels" to labelsSize(hotel.minPriceOffer?.options),
                "Hotel Day Price" to (hotel.minPriceOffer?.let { offer -> searchParams?.let { offer.price / it.calendarData.nightsCount } } ?: 0),
                "Hotel Amenities" to hotel.hotel.amenitiesV2.run { hotelAmenities.size + roomAmenities.size },
                "Hotel Photos" to hotel.hotel.photoIds.size,
                "Orientation" to appAnalyticsData.screenOrientation,
                "SplitView" to appAnalyticsData.splitView.get(),
            )
            // Empty string values are not sent
            val paramsMap: Map<StatisticsParam, Any?> = properties
                .filter { (_, value) -> (value as? String)?.isNotEmpty() != false }
                .mapKeys { (key, _) -> StatisticsParam.CustomParam(key) }
            // The filter keeps null and non-string values, because a null cast gives null and null
            // != false. Only strings that are exactly empty are removed.
            statisticsTracker.trackEvent(
                statisticsEvent,
                paramsMap,
                if (event.isFavorite) {
                    // A like increments HotelsFavorites and an unlike decrements it, so the
                    // counter follows each switch.
                    StatisticsProperty.Operation.Increment(StatisticsProperty.HotelsFavorites)
                } else {
                    StatisticsProperty.Operation.Decrement(StatisticsProperty.HotelsFavorites)
                }
            )
        }
    }
}
