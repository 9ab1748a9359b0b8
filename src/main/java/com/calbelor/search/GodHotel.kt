/*
 * Bundles a hotel with its offers, badges, rank and availability, and lazily derives the
 * search-card badges and the min-price and upsale offers on first access.
 */
package com.calbelor.search

import com.calbelor.api.model.Badge
import com.calbelor.api.model.Hotel
import com.calbelor.api.model.Proposal
import com.calbelor.utils.kotlin.bestMinOffer
import com.calbelor.utils.kotlin.upsaleOffer

data class GodHotel(
    val hotel: Hotel,
    val offers: List<Proposal>,
    val badges: List<Badge>,
    val hotelRank: Int?,
    val roomsAvailability: RoomsAvailability,
) {

    val searchCardBadges: List<Badge> by lazy {
        hotel.badges.filter(Badge::showOnSearchCard)
    }

    val minPriceOffer: Proposal? by lazy {
        offers.bestMinOffer(hotel)
    }

    /**
     * Depends on minPriceOffer, so reading it also computes that value.
     */
    val upsaleOffer: Proposal? by lazy {
        offers.upsaleOffer(minPriceOffer, hotel)
    }
}
