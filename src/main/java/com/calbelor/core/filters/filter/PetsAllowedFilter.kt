/*
 * Hotel amenity filter set up with the single keyword "pets"; HotelAmenityFilter does the
 * matching.
 */
package com.calbelor.core.filters.filter

import com.calbelor.sdk.model.GodHotel

class PetsAllowedFilter(
    items: List<GodHotel>,
) : HotelAmenityFilter(
    listOf("pets"),
    items,
) {
    override val tag = "PETS_ALLOWED_FILTER"
}
