/*
 * Hotel amenity filter for the "fitness" slug.
 */
package com.calbelor.search.filters.filter

import com.calbelor.search.GodHotel

class FitnessFilter(
    items: List<GodHotel>,
) : HotelAmenityFilter(
    amenities = listOf("fitness"),
    items = items
) {

    override val tag: String = "FITNESS_FILTER"
}
