/*
 * Decides for each proposal and hotel pair whether the room counts as air-conditioned.
 */
package com.calbelor.search.filters.filter

import com.calbelor.api.model.Proposal
import com.calbelor.search.GodHotel

class AirConditioningFilter(
    items: List<Pair<Proposal, GodHotel>>
) : RoomAmenityFilter(items) {

    override val tag: String
        get() = "AIR_CONDITIONING_FILTER"

    override fun match(item: Pair<Proposal, GodHotel>): Boolean {
        val (proposal, hotel) = item
        // An explicit air-conditioner option is enough. Otherwise the hotel's short amenities must
        // list air conditioning and the proposal must not offer a fan.
        if (proposal.options.airConditioner) return true
        val hasAirConditioner = hotel.hotel.amenitiesShort.hasAmenity("air conditioning")
        return hasAirConditioner && !proposal.options.fan
    }
}
