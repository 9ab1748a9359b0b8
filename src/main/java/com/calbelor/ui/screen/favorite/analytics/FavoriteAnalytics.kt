/*
 * Turns favorite-toggle events into Amplitude tracking calls. sendEvent checks the runtime type of
 * the event and handles only FavoriteStateSwitchedEvent. For that event it builds two maps. The
 * event-properties map draws on the hotel, search info, search params and app analytics data. The
 * user-properties map holds the favorites count. Typed analytics values are written into one
 * shared MapDelegate and then read back with get() when the event map is filled.
 */
package com.calbelor.ui.screen.favorite.analytics

import com.calbelor.analytics.AnalyticsEvent
import com.calbelor.analytics.AnalyticsValues
import com.calbelor.analytics.Constants
import com.calbelor.analytics.app.AppAnalyticsData
import com.calbelor.analytics.network.AmplitudeTracker
import com.calbelor.api.model.SearchResultResponse
import com.calbelor.search.GodHotel
import com.calbelor.search.RoomsAvailability
import com.calbelor.ui.screen.hotel.offers.labelsSize
import com.calbelor.utils.kotlin.hasSpecialOffer
import com.calbelor.utils.kotlin.hasValidDiscount
import com.calbelor.utils.kotlin.roomPhotoIds

import io.denison.typedvalue.KeyValueDelegate
import io.denison.typedvalue.delegate.MapDelegate

class FavoriteAnalytics(
    private val amplitude: AmplitudeTracker,
    private val appAnalyticsData: AppAnalyticsData
) {
    /**
     * Events of any other type fall to the else branch and send nothing, so a new event type needs
     * its own branch here.
     */
    fun <S : AnalyticsEvent> sendEvent(event: S) {
        when (event) {
            is FavoriteStateSwitchedEvent -> sendFavoriteStateSwitchedEvent(event)
            else -> Unit
        }
    }

    private fun sendFavoriteStateSwitchedEvent(event: FavoriteStateSwitchedEvent) {
        // The event name follows the new state: true gives "Hotel Like" and false gives "Hotel
        // Unlike". The event properties and the user properties are passed as separate maps.
        amplitude.track(
            if (event.isFavorite) "Hotel Like" else "Hotel Unlike",
            prepareAmplitudeFavoriteParams(event),
            prepareAmplitudeFavoriteUserParams()
        )
    }

    private fun prepareAmplitudeFavoriteParams(event: FavoriteStateSwitchedEvent): Map<String, Any?> {
        val hotel = event.hotel
        // All typed values share one backing map
        val delegate: KeyValueDelegate = MapDelegate()
        // Each typed value is set through data and read back with get() further down. Only the
        // value read back goes into the map.
        val referrerValue = AnalyticsValues.FavoriteReferrerValue(delegate, "REFERRER")
        referrerValue.data = event.source
        val propertyTypeValue = AnalyticsValues.PropertyTypeValue(delegate, "PROPERTY_TYPE")
        propertyTypeValue.data = hotel.hotel.extendedPropertyType
        val rentalsTypeValue = AnalyticsValues.RentalsTypeValue(delegate, "RENTALS_TYPE")
        rentalsTypeValue.data = hotel.hotel.rentalsType
        val offerTypeValue = AnalyticsValues.OfferTypeValue(delegate, "OFFER_TYPE")
        offerTypeValue.data = hotel.roomsAvailability
        val highlightTypeValue = AnalyticsValues.HighlightTypeValue(delegate, "HIGHLIGHT_TYPE")
        highlightTypeValue.data = hotel.priceHighlightType()
        val badgesValue = AnalyticsValues.BadgesValue(delegate, "BADGES")
        badgesValue.data = hotel.badges.map { it.code }
        // The map is built as a mutable map and then filtered: any value exactly equal to "" is
        // dropped, while nulls, zeros and false stay.
        return mutableMapOf<String, Any?>()
            .apply {
                put("Search ID", event.searchInfo.searchId)
                put("Like Referrer", referrerValue.get())
                put("Hotel ID", hotel.hotel.id)
                put("Hotel Name", hotel.hotel.name)
                put("Hotel City ID", hotel.hotel.city.id)
                put("Hotel City Name", hotel.hotel.city.name)
                put("Hotel Country ID", hotel.hotel.city.countryId)
                put("Hotel Country Name", hotel.hotel.city.countryName)
                // A hotel with no districts reports 0 instead of null.
                put("Hotel District ID", hotel.hotel.districts.firstOrNull() ?: 0)
                put("Hotel Position", event.positionInList)
                put("Hotel Favorite", event.isFavorite)
                // With no min-price offer the value is "". The final filter then removes it, so
                // the key is missing rather than empty.
                put("Hotel Gate Name", hotel.minPriceOffer?.gate?.name ?: "")
                // Unlike the gate name, a missing price becomes 0, which the filter keeps.
                put("Hotel Offer Price", hotel.minPriceOffer?.priceInUsd ?: 0)
                // Partners count distinct gate ids. For example, offers from gates 1, 1 and 2 give
                // Hotel Offers 3 and Hotel Partners 2.
                put("Hotel Partners", hotel.offers.distinctBy { it.gate.id }.size)
                put("Hotel Offers", hotel.offers.size)
                put(
                    "Hotel Any Room Photos",
                    hotel.offers.any {
                        // True if at least one offer has room photos; an empty offer list gives
                        // false.
                        hotel.hotel.roomPhotoIds(it).isNotEmpty()
                    }
                )
                put(
                    "Hotel Best Price Photos",
                    hotel.minPriceOffer?.let { offer ->
                        hotel.hotel.roomPhotoIds(offer).isNotEmpty()
                    } ?: false
                )
                // True only when trustYou data exists and the rating is not 0.
                put("Hotel Smart Reviews", hotel.hotel.trustYou != null && hotel.hotel.rating != 0)
                put("Hotel Rank", hotel.hotelRank ?: 0)
                put("Hotel Bookings", hotel.hotel.popularity2)
                put("Hotel Type", propertyTypeValue.get())
                put("Hotel Rentals", rentalsTypeValue.get())
                put("Hotel Offer Type", offerTypeValue.get())
                put("Hotel Highlighted", highlightTypeValue.get())
                put("Hotel Discount", hotel.minPriceOffer?.hasValidDiscount() ?: false)
                put("Hotel Results Badges", badgesValue.get())
                put("Hotel Results Badges Count", hotel.searchCardBadges.size)
                put("Hotel Stars", hotel.hotel.stars)
                put("Hotel Rating", hotel.hotel.rating)
                put("Hotel Labels", hotel.minPriceOffer?.options.labelsSize())
                // Total offer price divided by nights, e.g. 300 over 3 nights gives 100.0. With no
                // offer the value is the Int 0, not a Double.
                put(
                    "Hotel Day Price",
                    hotel.minPriceOffer?.let { offer ->
                        offer.price / event.searchParams.calendarData.nightsCount.toDouble()
                    } ?: 0
                )
                // Counts hotel-level and room-level amenities together.
                put(
                    "Hotel Amenities",
                    hotel.hotel.amenitiesV2.hotelAmenities.size + hotel.hotel.amenitiesV2.roomAmenities.size
                )
                put("Hotel Photos", hotel.hotel.photoIds.size)
                put("Orientation", appAnalyticsData.screenOrientation)
                put("SplitView", appAnalyticsData.splitView.get())
            }
            .filterValues { it != "" }
    }

    private fun prepareAmplitudeFavoriteUserParams(): Map<String, Int> {
        // The key is "<prefix> Hotels Favorites" when a prefix is set, otherwise "Hotels
        // Favorites". The value is the stored favorites count.
        val localizedFavorites = appAnalyticsData.appPrefix.run {
            if (isSet) "${get()} Hotels Favorites" else "Hotels Favorites"
        }
        return mapOf(
            localizedFavorites to appAnalyticsData.favorites.get()
        )
    }

    /**
     * Checks run in a fixed order: a valid discount comes first, then a special offer, then sold
     * out. A special offer whose highlight is neither MOBILE nor PRIVATE yields NONE even if the
     * hotel is sold out.
     */
    private fun GodHotel.priceHighlightType(): Constants.HighlightType =
        when {
            minPriceOffer?.hasValidDiscount() == true -> Constants.HighlightType.DISCOUNT
            minPriceOffer?.hasSpecialOffer() == true ->
                when (minPriceOffer?.highlight) {
                    SearchResultResponse.Highlight.MOBILE -> Constants.HighlightType.MOBILE
                    SearchResultResponse.Highlight.PRIVATE -> Constants.HighlightType.PRIVATE
                    else -> Constants.HighlightType.NONE
                }
            roomsAvailability == RoomsAvailability.SOLD_OUT -> Constants.HighlightType.SOLD_OUT
            else -> Constants.HighlightType.NONE
        }
}
