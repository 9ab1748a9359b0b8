package com.calbelor.core.filters.filter

import cyvatix.common.filters.base.Filter
import com.calbelor.api.model.Proposal
import com.calbelor.sdk.model.GodHotel

sealed class BedTypeFilter(items: List<Pair<Proposal, GodHotel>>) : RoomAmenityFilter(items) {
    
    /**
     * Assigned once in init from the full item list; subclasses only supply tag and match.
     */
    final override var state: Filter.State
    
    init {
        // Choosing a bed type only makes sense when both twin and double rooms are offered
        val hasTwin = items.any { it.first.options.bedType == Proposal.BedType.TWIN }
        val hasDouble = items.any { it.first.options.bedType == Proposal.BedType.DOUBLE }
        state = if (hasTwin && hasDouble) Filter.State.AVAILABLE else Filter.State.NOT_AVAILABLE
    }
}
