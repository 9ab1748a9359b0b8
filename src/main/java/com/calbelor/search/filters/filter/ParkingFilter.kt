/*
 * Amenity filter for hotels, passing the single amenity name "parking" to HotelAmenityFilter.
 */
package com.calbelor.search.filters.filter

import com.calbelor.search.GodHotel

internal class ParkingFilter(
    items: List<GodHotel>
) : HotelAmenityFilter(amenities = listOf("parking"), items = items) {

    override val tag: String = "PARKING_FILTER"
}
