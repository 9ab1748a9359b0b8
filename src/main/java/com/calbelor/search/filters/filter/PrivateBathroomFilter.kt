/*
 * Matches proposal–hotel pairs whose room has its own bathroom; its state is declared AVAILABLE
 * rather than computed from the items.
 */
package com.calbelor.search.filters.filter

import com.calbelor.api.model.Proposal
import com.calbelor.search.GodHotel
import com.ixdelia.filters.base.Filter

internal class PrivateBathroomFilter(
    items: List<Pair<Proposal, GodHotel>>
) : RoomAmenityFilter(items = items) {

    override val tag: String = "PRIVATE_BATHROOM_FILTER"

    override var state: Filter.State = Filter.State.AVAILABLE

    override fun match(item: Pair<Proposal, GodHotel>): Boolean {
        val (proposal, hotel) = item
        val isPrivateBathroom = proposal.options.privateBathroom
        val isSharedBathroom = proposal.options.sharedBathroom
        val isPublicBathroom: Boolean = hotel.hotel.amenitiesShort.hasAmenity("shared bathroom")
        val isInDormitory = proposal.options.dormitory

        // && binds tighter than ||, so the privateBathroom flag alone matches; otherwise the room
        // must be unshared, the hotel must lack "shared bathroom" and the room must not be a
        // dormitory.
        return isPrivateBathroom || !isSharedBathroom && !isPublicBathroom && !isInDormitory
    }
}
