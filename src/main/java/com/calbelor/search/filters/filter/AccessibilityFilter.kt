/*
 * Passes the single amenity name "disabled facilities" and the hotel list to HotelAmenityFilter.
 */
package com.calbelor.search.filters.filter

import com.calbelor.search.GodHotel

class AccessibilityFilter(items: List<GodHotel>) :
    HotelAmenityFilter(listOf("disabled facilities"), items) {

    override val tag: String
        get() = "ACCESSIBILITY_FILTER"
}
