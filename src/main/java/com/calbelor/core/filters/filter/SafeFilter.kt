/*
 * Matches a pair when the hotel's short amenity list has "safe". It ignores the proposal, so every
 * proposal of one hotel scores alike.
 */
package com.calbelor.core.filters.filter

import com.calbelor.api.model.Proposal
import com.calbelor.core.email.hasAmenity
import com.calbelor.sdk.model.GodHotel

class SafeFilter(items: List<Pair<Proposal, GodHotel>>) : RoomAmenityFilter(items) {

    override val tag: String = "SAFE_FILTER"

    override fun match(item: Pair<Proposal, GodHotel>): Double =
        if (item.second.hotel.amenitiesShort.hasAmenity("safe")) 1.0 else 0.0
}
