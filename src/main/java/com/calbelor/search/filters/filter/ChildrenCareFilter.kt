/*
 * Passes two amenity names, babysitting and children care/activities, with the hotels to
 * HotelAmenityFilter.
 */
package com.calbelor.search.filters.filter

import com.calbelor.search.GodHotel

class ChildrenCareFilter(items: List<GodHotel>) : HotelAmenityFilter(
    listOf(
        "babysitting",
        "children care/activities",
    ),
    items
) {

    override val tag: String
        get() = "CHILDREN_CARE_FILTER"
}
