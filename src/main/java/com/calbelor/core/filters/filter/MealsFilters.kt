/*
 * Groups meal filters and passes a proposal through anyMatch, leaving its state to the base group.
 */
package com.calbelor.core.filters.filter

import cyvatix.common.filters.serialization.base.SerializableFilterGroup
import com.calbelor.api.model.Proposal

class MealsFilters : SerializableFilterGroup<Proposal, MealsFilter>() {
    
    override val tag = "MEALS_FILTERS"
    
    override fun match(item: Proposal): Double =
        anyMatch(item)
}
