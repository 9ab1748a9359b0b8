/*
 * Wraps a hotel with its proposals, badges, optional rank and room availability, and derives two
 * values lazily from them.
 */
package com.calbelor.sdk.model

import com.calbelor.api.model.Badge
import com.calbelor.api.model.Hotel
import com.calbelor.api.model.Proposal
import com.calbelor.sdk.engine.bestMinOffer

data class GodHotel(
    val hotel: Hotel,
    val offers: List<Proposal>,
    val badges: List<Badge>,
    val hotelRank: Int?,
    val roomsAvailability: RoomsAvailability,
) {
    /**
     * Reads hotel.badges, not the badges property, and is computed once on first access.
     */
    val searchCardBadges: List<Badge> by lazy {
        hotel.badges.filter { it.showOnSearchCard }
    }
    val minPriceOffer: Proposal? by lazy {
        offers.bestMinOffer(hotel = hotel)
    }
}
