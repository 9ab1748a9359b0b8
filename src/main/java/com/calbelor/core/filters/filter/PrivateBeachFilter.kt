/*
 * Hotel amenity filter for "private beach" that is offered only when at least three hotels match;
 * two matches leave it NOT_AVAILABLE.
 */
package com.calbelor.core.filters.filter

import cyvatix.common.filters.base.Filter
import com.calbelor.sdk.model.GodHotel

class PrivateBeachFilter(
    items: List<GodHotel>,
) : HotelAmenityFilter(
    listOf("private beach"),
    items
) {

    override val tag = "PRIVATE_BEACH_FILTER"

    override var state = if (items.count { match(it) != 0.0 } >= 3) {
        Filter.State.AVAILABLE
    } else {
        Filter.State.NOT_AVAILABLE
    }
}
