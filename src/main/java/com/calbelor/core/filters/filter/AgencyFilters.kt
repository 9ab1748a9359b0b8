package com.calbelor.core.filters.filter

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterGroup
import com.calbelor.api.model.Proposal

class AgencyFilters : SerializableFilterGroup<Proposal>() {
    
    override val tag = "AGENCY_FILTERS"
    override val state: Filter.State = Filter.State.NOT_INITIALIZED
    
    /**
     * Delegates to anyMatch, unlike HotelAmenityFilters, which uses smallestMatch.
     */
    override fun match(item: Proposal): Double =
        anyMatch(item)
}
