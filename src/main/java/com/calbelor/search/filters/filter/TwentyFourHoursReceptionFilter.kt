/*
 * Hotel amenity filter keyed on the single 24h. reception amenity slug.
 */
package com.calbelor.search.filters.filter

import com.calbelor.search.GodHotel

class TwentyFourHoursReceptionFilter(items: List<GodHotel>) :
    HotelAmenityFilter(listOf("24h. reception"), items) {

    override val tag = "TWENTY_FOUR_HOURS_RECEPTION_FILTER"
}
