/*
 * Marks hotels whose short amenity list contains the laundry slug.
 */
package com.calbelor.core.filters.filter

import com.calbelor.sdk.model.GodHotel

class LaundryFilter(items: List<GodHotel>) :
    HotelAmenityFilter(
        listOf("laundry"),
        items
    ) {
    
    override val tag = "LAUNDRY_FILTER"
}
