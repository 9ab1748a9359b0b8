/*
 * Room amenity filter passing pairs whose proposal options allow smoking; unlike the slug-based
 * filters, it ignores the hotel half.
 */
package com.calbelor.search.filters.filter

import com.calbelor.api.model.Proposal
import com.calbelor.search.GodHotel

class SmokingAllowedFilter(items: List<Pair<Proposal, GodHotel>>) : RoomAmenityFilter(items) {

    override val tag = "SMOKING_ALLOWED_FILTER"

    override fun match(item: Pair<Proposal, GodHotel>): Boolean {
        return item.first.options.smoking
    }
}
