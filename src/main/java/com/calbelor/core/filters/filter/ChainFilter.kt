/*
 * Matches hotels of one chain by exact, case-sensitive equality on the hotel's chain string. The
 * chain string is also the tag, so each filter instance is keyed by its chain name, and it is
 * always AVAILABLE.
 */
package com.calbelor.core.filters.filter

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterWithoutParams
import com.calbelor.sdk.model.GodHotel

class ChainFilter(val chain: String) : SerializableFilterWithoutParams<GodHotel>() {
    
    override val tag = chain
    override var state: Filter.State = Filter.State.AVAILABLE
    
    override fun match(item: GodHotel): Double =
        if (item.hotel.chain == chain) 1.0 else 0.0
}
