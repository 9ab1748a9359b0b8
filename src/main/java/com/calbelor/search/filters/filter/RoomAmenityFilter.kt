/*
 * Base class for room amenity filters over proposal and hotel pairs. At construction it calls the
 * subclass match on each given pair, and sets the state to AVAILABLE if any pair matches.
 */
package com.calbelor.search.filters.filter

import com.calbelor.api.model.Proposal
import com.calbelor.search.GodHotel
import com.ixdelia.filters.base.Filter
import com.ixdelia.filters.serialization.base.SerializableFilterWithoutParams

abstract class RoomAmenityFilter(items: List<Pair<Proposal, GodHotel>>) :
    SerializableFilterWithoutParams<Pair<Proposal, GodHotel>>() {

    override var state: Filter.State =
        if (items.any { match(it) }) Filter.State.AVAILABLE else Filter.State.NOT_AVAILABLE
}
