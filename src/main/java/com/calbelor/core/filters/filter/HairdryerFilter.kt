/*
 * Scores a room only by its hotel's amenities, so every proposal of a hotel whose amenities pass
 * hasAmenity for hairdryer scores 1.0.
 */
package com.calbelor.core.filters.filter

import com.calbelor.api.model.Proposal
import com.calbelor.core.email.hasAmenity
import com.calbelor.sdk.model.GodHotel

class HairdryerFilter(items: List<Pair<Proposal, GodHotel>>) : RoomAmenityFilter(items) {
    
    override val tag = "HAIRDRYER_FILTER"
    
    override fun match(item: Pair<Proposal, GodHotel>) =
        if (item.second.hotel.amenitiesShort.hasAmenity("hairdryer")) 1.0 else 0.0
}
