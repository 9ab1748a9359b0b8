/*
 * Marks hotels whose amenity slugs include babysitting or children care/activities; either one is
 * enough.
 */
package com.calbelor.core.filters.filter

import com.calbelor.sdk.model.GodHotel

class ChildrenCareFilter(items: List<GodHotel>) :
    HotelAmenityFilter(
        listOf("babysitting", "children care/activities"),
        items
    ) {
    
    override val tag = "CHILDREN_CARE_FILTER"
}
