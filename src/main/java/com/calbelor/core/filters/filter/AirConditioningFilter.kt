package com.calbelor.core.filters.filter

import com.calbelor.api.model.Proposal
import com.calbelor.core.email.hasAmenity
import com.calbelor.sdk.model.GodHotel

/**
 * Scores proposal and hotel pairs, so room options can override hotel-wide amenities.
 */
class AirConditioningFilter(items: List<Pair<Proposal, GodHotel>>) : RoomAmenityFilter(items) {
    
    override val tag = "AIR_CONDITIONING_FILTER"
    
    // A hotel-wide air conditioning amenity only counts when the room offers a fan instead
    override fun match(item: Pair<Proposal, GodHotel>) =
        when {
            // A room with an air conditioner always matches, whatever the fan flag or hotel
            // amenities say.
            item.first.options.airConditioner -> 1.0
            item.second.hotel.amenitiesShort.hasAmenity("air conditioning")
                    && !item.first.options.fan -> 1.0
            else -> 0.0
        }
}
