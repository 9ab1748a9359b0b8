/*
 * Groups parameterless proposal filters under one tag and scores a proposal through the group's
 * anyMatch helper. Its state starts as NOT_INITIALIZED rather than being computed from any data.
 */
package com.calbelor.core.filters.filter

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterGroup
import cyvatix.common.filters.serialization.base.SerializableFilterWithoutParams
import com.calbelor.api.model.Proposal

class AgencyFilters : SerializableFilterGroup<Proposal, SerializableFilterWithoutParams<Proposal>>() {
    
    override val tag = "AGENCY_FILTERS"
    override var state: Filter.State = Filter.State.NOT_INITIALIZED
    
    override fun match(item: Proposal): Double =
        anyMatch(item)
}
