/*
 * Amenity filter set up with the single amenity "restaurant".
 */
package com.calbelor.search.filters.filter

import com.calbelor.search.GodHotel

class RestaurantFilter(items: List<GodHotel>) : HotelAmenityFilter(listOf("restaurant"), items) {

    override val tag = "RESTAURANT_FILTER"
}
