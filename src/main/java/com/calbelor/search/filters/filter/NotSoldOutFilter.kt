/*
 * Matches hotels that have at least one offer; the companion's init sets the state from a hotel
 * list, so it must run before the state is read.
 */
package com.calbelor.search.filters.filter

import com.calbelor.search.GodHotel
import com.ixdelia.filters.base.Filter
import com.ixdelia.filters.serialization.base.SerializableFilterWithoutParams

internal class NotSoldOutFilter : SerializableFilterWithoutParams<GodHotel>() {

    override val tag = "NOT_SOLD_OUT_FILTER"

    override fun match(item: GodHotel) = item.offers.isNotEmpty()

    companion object Initializer {

        fun init(filter: NotSoldOutFilter, hotels: List<GodHotel>) {
            // One hotel with an offer is enough; an empty list gives NOT_AVAILABLE.
            val isAvailable = hotels.any(filter::match)
            filter.state = if (isAvailable) Filter.State.AVAILABLE else Filter.State.NOT_AVAILABLE
        }
    }
}
