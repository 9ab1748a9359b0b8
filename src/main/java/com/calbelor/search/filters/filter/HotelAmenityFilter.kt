/*
 * Sealed base for single hotel amenities. Each subclass passes a list of slugs, and its
 * availability is computed once, at construction, from the hotels it is given.
 */
package com.calbelor.search.filters.filter

import com.calbelor.search.GodHotel
import com.ixdelia.filters.base.Filter.State
import com.ixdelia.filters.serialization.base.SerializableFilterWithoutParams

sealed class HotelAmenityFilter(
    private val amenities: List<String>,
    items: List<GodHotel>,
) : SerializableFilterWithoutParams<GodHotel>() {

    /**
     * The property initializer runs before the init block below, which then overwrites the value.
     */
    override var state: State = State.NOT_AVAILABLE

    init {
        // The filter is offered only if at least one hotel would match it.
        state = if (items.any(::match)) {
            State.AVAILABLE
        } else {
            State.NOT_AVAILABLE
        }
    }

    override fun match(item: GodHotel): Boolean {
        // A hotel matches when any of its short amenities has a slug in the list.
        return item.hotel.amenitiesShort.any { it.slug in amenities }
    }
}
