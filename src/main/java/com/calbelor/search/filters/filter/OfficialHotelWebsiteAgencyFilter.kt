/*
 * Matches proposals whose hotelWebsite option is set, and decides in its constructor whether the
 * filter is offered at all.
 */
package com.calbelor.search.filters.filter

import com.calbelor.api.model.Proposal
import com.ixdelia.filters.base.Filter
import com.ixdelia.filters.serialization.base.SerializableFilterWithoutParams

internal class OfficialHotelWebsiteAgencyFilter(items: List<Proposal>) :
    SerializableFilterWithoutParams<Proposal>() {

    override val tag = "OFFICIAL_HOTEL_WEBSITE_AGENCY_FILTER"

    override var state: Filter.State = Filter.State.NOT_AVAILABLE

    /**
     * state is declared above this block, so its NOT_AVAILABLE default is set first and then
     * replaced here; one matching proposal is enough.
     */
    init {
        val isAvailable = items.any(::match)
        state = if (isAvailable) Filter.State.AVAILABLE else Filter.State.NOT_AVAILABLE
    }

    override fun match(item: Proposal) = item.options.hotelWebsite
}
