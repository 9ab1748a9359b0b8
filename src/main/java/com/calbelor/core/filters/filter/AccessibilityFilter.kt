/*
 * Marks hotels whose short amenity list includes the disabled facilities slug.
 */
package com.calbelor.core.filters.filter

import com.calbelor.sdk.model.GodHotel

class AccessibilityFilter(items: List<GodHotel>) : HotelAmenityFilter(
    listOf("disabled facilities"),
    items
) {
    
    override val tag = "ACCESSIBILITY_FILTER"
}
