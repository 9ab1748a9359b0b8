package com.calbelor.core.filters.filter

import cyvatix.common.filters.serialization.base.SerializableFilterGroup
import com.calbelor.api.model.Proposal
import com.calbelor.sdk.model.GodHotel

class RoomAmenityFilters : SerializableFilterGroup<Pair<Proposal, GodHotel>, RoomAmenityFilter>() {

    override val tag: String = "ROOM_AMENITY_FILTERS"

    /**
     * Generic arguments are erased, so this cast accepts any Pair. Wrong element types fail only
     * later, inside the member filters.
     */
    override fun match(item: Pair<Proposal, GodHotel>): Double {
        @Suppress("UNCHECKED_CAST")
        return smallestMatch(item as Pair<Proposal, GodHotel>)
    }
}
