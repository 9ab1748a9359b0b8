/*
 * Matches a pair on the proposal's own smoking option and ignores the hotel, so proposals of one
 * hotel can score differently.
 */
package com.calbelor.core.filters.filter

import com.calbelor.api.model.Proposal
import com.calbelor.sdk.model.GodHotel

class SmokingAllowedFilter(items: List<Pair<Proposal, GodHotel>>) : RoomAmenityFilter(items) {

    override val tag: String = "SMOKING_ALLOWED_FILTER"

    override fun match(item: Pair<Proposal, GodHotel>): Double =
        if (item.first.options.smoking) 1.0 else 0.0
}
