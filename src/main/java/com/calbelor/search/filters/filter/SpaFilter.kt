/*
 * Hotel amenity filter keyed on the single spa amenity slug.
 */
package com.calbelor.search.filters.filter

import com.calbelor.search.GodHotel

class SpaFilter(items: List<GodHotel>) : HotelAmenityFilter(listOf("spa"), items) {

    override val tag = "SPA_FILTER"
}
