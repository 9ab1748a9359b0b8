/*
 * Hotel amenity filter for the "laundry" slug.
 */
package com.calbelor.search.filters.filter

import com.calbelor.search.GodHotel

class LaundryFilter(
    items: List<GodHotel>,
) : HotelAmenityFilter(
    amenities = listOf("laundry"),
    items = items
) {

    override val tag: String = "LAUNDRY_FILTER"
}
