/*
 * Matches hotels of one chain name, which also serves as the tag. The filter starts AVAILABLE and
 * takes no parameters.
 */
package com.calbelor.search.filters.filter

import com.calbelor.search.GodHotel
import com.ixdelia.filters.base.Filter.State
import com.ixdelia.filters.serialization.base.SerializableFilterWithoutParams

class ChainFilter(
    val chain: String
) : SerializableFilterWithoutParams<GodHotel>() {

    override val tag: String
        get() = chain

    override var state = State.AVAILABLE

    override fun match(item: GodHotel): Boolean {
        return item.hotel.chain == chain
    }
}
