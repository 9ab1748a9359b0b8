/*
 * Searches hotels by a name held in serializable Params. A hotel matches when that text occurs in
 * either its name or its Latin name, ignoring case.
 */
package com.calbelor.core.filters.filter

import cyvatix.common.filters.serialization.base.SerializableFilterWithParams
import com.calbelor.sdk.model.GodHotel
import java.io.Serializable

class HotelNameFilter : SerializableFilterWithParams<GodHotel, HotelNameFilter.Params>() {
    
    override val tag = "HOTEL_NAME_FILTER"
    
    override fun canBeRestoredFromSnapshot(snapshot: Params) =
        params != snapshot
    
    override fun match(item: GodHotel): Double {
        // Throws IllegalStateException if params were never set. For example, "park" matches a
        // hotel named "Grand Park Hotel".
        val hotelName = checkNotNull(params).hotelName
        return if (item.hotel.name.contains(hotelName, ignoreCase = true) ||
            item.hotel.latinName.contains(hotelName, ignoreCase = true)
        ) {
            1.0
        } else 0.0
    }
    
    data class Params(
        val hotelName: String
    ) : Serializable
}
