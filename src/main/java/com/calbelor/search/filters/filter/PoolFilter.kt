/*
 * Amenity filter for hotels, passing the single amenity name "pool" to HotelAmenityFilter.
 */
package com.calbelor.search.filters.filter

import com.calbelor.search.GodHotel

internal class PoolFilter(
    items: List<GodHotel>
) : HotelAmenityFilter(amenities = listOf("pool"), items = items) {

    override val tag = "POOL_FILTER"
}
