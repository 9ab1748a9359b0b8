/*
 * Room amenity filter over proposal and hotel pairs. Its match looks only at the hotel's short
 * amenity list for the "hairdryer" amenity.
 */
package com.calbelor.search.filters.filter

import com.calbelor.api.model.Proposal
import com.calbelor.search.GodHotel

class HairdryerFilter(
    items: List<Pair<Proposal, GodHotel>>,
) : RoomAmenityFilter(
    items
) {

    override val tag: String = "HAIRDRYER_FILTER"

    override fun match(item: Pair<Proposal, GodHotel>): Boolean {
        // The proposal in the pair is ignored.
        return item.second.hotel.amenitiesShort.hasAmenity("hairdryer")
    }
}
