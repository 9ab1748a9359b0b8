/*
 * Amenity filter for "private beach" whose state becomes AVAILABLE only when at least three hotels
 * match.
 */
package com.calbelor.search.filters.filter

import com.calbelor.search.GodHotel
import com.ixdelia.filters.base.Filter

internal class PrivateBeachFilter(
    items: List<GodHotel>
) : HotelAmenityFilter(amenities = listOf("private beach"), items = items) {

    override val tag: String = "PRIVATE_BEACH_FILTER"

    override var state: Filter.State = Filter.State.NOT_AVAILABLE

    init {
        val matchedCount = items.count(::match)
        // Two matching hotels give NOT_AVAILABLE; three give AVAILABLE.
        state = if (matchedCount >= 3) Filter.State.AVAILABLE else Filter.State.NOT_AVAILABLE
    }
}
