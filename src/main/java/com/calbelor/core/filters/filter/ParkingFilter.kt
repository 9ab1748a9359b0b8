/*
 * Hotel amenity filter set up with the single keyword "parking"; HotelAmenityFilter does the
 * matching.
 */
package com.calbelor.core.filters.filter

import com.calbelor.sdk.model.GodHotel

class ParkingFilter(
    items: List<GodHotel>,
) : HotelAmenityFilter(
    listOf("parking"),
    items
) {

    override val tag = "PARKING_FILTER"
}
