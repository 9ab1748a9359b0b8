/*
 * Collects per-chain filters and scores a hotel through anyMatch. Unlike the single chain filters,
 * which start AVAILABLE, the group starts in the NOT_INITIALIZED state.
 */
package com.calbelor.core.filters.filter

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterGroup
import com.calbelor.sdk.model.GodHotel

class ChainFilters : SerializableFilterGroup<GodHotel, ChainFilter>() {
    
    override val tag = "CHAIN_FILTERS"
    override var state: Filter.State = Filter.State.NOT_INITIALIZED
    
    override fun match(item: GodHotel): Double =
        anyMatch(item)
}
