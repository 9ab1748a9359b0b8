/*
 * Filters proposals by their hotelWebsite option flag, scoring 1.0 or 0.0. The filter is offered
 * only when at least one of the constructor's proposals carries that flag.
 */
package com.calbelor.core.filters.filter

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterWithoutParams
import com.calbelor.api.model.Proposal

class OfficialHotelWebsiteAgencyFilter(
    items: List<Proposal>
) : SerializableFilterWithoutParams<Proposal>() {

    override val tag = "OFFICIAL_HOTEL_WEBSITE_AGENCY_FILTER"

    /**
     * The check calls match during construction, and any nonzero score counts.
     */
    override var state = if (items.any { match(it) != 0.0 }) {
        Filter.State.AVAILABLE
    } else {
        Filter.State.NOT_AVAILABLE
    }

    override fun match(item: Proposal) =
        if (item.options.hotelWebsite) 1.0 else 0.0
}
