package com.calbelor.core.filters.filter

import com.calbelor.sdk.model.GodHotel

/**
 * The amenity key is passed as a literal string, so its spelling decides what matches.
 */
internal class SpaFilter(
    items: List<GodHotel>
) : HotelAmenityFilter(
    neededAmenities = listOf("spa"),
    items = items
){

    override val tag: String = "SPA_FILTER"
}
