/*
 * Hotel amenity filter fixed to the single amenity "restaurant"; matching comes from
 * HotelAmenityFilter.
 */
package com.calbelor.core.filters.filter

import com.calbelor.sdk.model.GodHotel

class RestaurantFilter(
    items: List<GodHotel>
) : HotelAmenityFilter(
    listOf("restaurant"),
    items
){

    override val tag: String = "RESTAURANT_FILTER"
}
