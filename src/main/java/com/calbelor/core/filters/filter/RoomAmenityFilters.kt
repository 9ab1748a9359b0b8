/*
 * Groups the room-amenity filters into one serializable group. It scores a pair through
 * smallestMatch over its members, whereas the property-type and star groups use anyMatch.
 */
package com.calbelor.core.filters.filter

import cyvatix.common.filters.serialization.base.SerializableFilterGroup
import com.calbelor.api.model.Proposal
import com.calbelor.sdk.model.GodHotel

class RoomAmenityFilters : SerializableFilterGroup<Pair<Proposal, GodHotel>, RoomAmenityFilter>() {

    override val tag: String = "ROOM_AMENITY_FILTERS"

    override fun match(item: Pair<Proposal, GodHotel>): Double {
        return smallestMatch(item)
    }
}
