/*
 * Scores proposal-hotel pairs on whether the room has a private bathroom. The filter is always
 * offered, whatever the items.
 */
package com.calbelor.core.filters.filter

import cyvatix.common.filters.base.Filter
import com.calbelor.api.model.Proposal
import com.calbelor.core.email.hasAmenity
import com.calbelor.sdk.model.GodHotel

class PrivateBathroomFilter(
    items: List<Pair<Proposal, GodHotel>>,
) : RoomAmenityFilter(items) {

    override val tag = "PRIVATE_BATHROOM_FILTER"

    override var state = Filter.State.AVAILABLE

    override fun match(item: Pair<Proposal, GodHotel>): Double {
        val (proposal, godHotel) = item
        val options = proposal.options
        val privateBathroom = options.privateBathroom
        val sharedBathroom = options.sharedBathroom
        // A set privateBathroom flag wins. Otherwise a shared flag, the hotel's "shared bathroom"
        // amenity or a dormitory gives 0.0, e.g. dormitory alone gives 0.0, and no such signal
        // gives 1.0.
        return if (!privateBathroom && (sharedBathroom ||
                    godHotel.hotel.amenitiesShort.hasAmenity("shared bathroom") || options.dormitory)
        ) {
            0.0
        } else {
            1.0
        }
    }
}
