/*
 * Marks hotels whose short amenity list contains the fitness slug.
 */
package com.calbelor.core.filters.filter

import com.calbelor.sdk.model.GodHotel

class FitnessFilter(items: List<GodHotel>) :
    HotelAmenityFilter(
        listOf("fitness"),
        items
    ) {
    
    override val tag = "FITNESS_FILTER"
}
