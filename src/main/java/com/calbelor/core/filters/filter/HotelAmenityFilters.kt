/*
 * Combines hotel amenity filters and scores a hotel with the group's smallestMatch helper rather
 * than anyMatch. It declares no state of its own.
 */
package com.calbelor.core.filters.filter

import cyvatix.common.filters.serialization.base.SerializableFilterGroup
import com.calbelor.sdk.model.GodHotel

class HotelAmenityFilters : SerializableFilterGroup<GodHotel, HotelAmenityFilter>() {
    
    override val tag = "HOTEL_AMENITY_FILTERS"
    
    override fun match(item: GodHotel): Double =
        smallestMatch(item)
}
