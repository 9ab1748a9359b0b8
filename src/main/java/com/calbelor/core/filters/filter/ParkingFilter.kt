package com.calbelor.core.filters.filter

import com.calbelor.sdk.model.GodHotel

class ParkingFilter(
    items: List<GodHotel>,
) : HotelAmenityFilter(
    hotelAmenityShorts = listOf("parking"),
    godHotels = items
) {

    override val tag = "PARKING_FILTER"
}
