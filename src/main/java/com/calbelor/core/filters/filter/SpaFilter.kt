/*
 * Hotel amenity filter fixed to the single amenity "spa"; matching comes from HotelAmenityFilter.
 */
package com.calbelor.core.filters.filter

import com.calbelor.sdk.model.GodHotel

class SpaFilter(
    items: List<GodHotel>
) : HotelAmenityFilter(
    listOf("spa"),
    items
){

    override val tag: String = "SPA_FILTER"
}
