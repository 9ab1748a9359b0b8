/*
 * Amenity filter for hotels, passing the single amenity name "pets" to HotelAmenityFilter.
 */
package com.calbelor.search.filters.filter

import com.calbelor.search.GodHotel

internal class PetsAllowedFilter(
    items: List<GodHotel>
) : HotelAmenityFilter(amenities = listOf("pets"), items = items) {

    override val tag = "PETS_ALLOWED_FILTER"
}
