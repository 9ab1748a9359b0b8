/*
 * Room amenity filter that keeps proposal–hotel pairs whose proposal lists at least one view
 * option; the hotel is not examined.
 */
package com.calbelor.search.filters.filter

import com.calbelor.api.model.Proposal
import com.calbelor.search.GodHotel
import kotlin.Pair

class ViewFilter(items: List<Pair<Proposal, GodHotel>>) :
    RoomAmenityFilter(items) {

    override val tag: String = "VIEW_FILTER"

    override fun match(item: Pair<Proposal, GodHotel>): Boolean {
        return item.first.options.view.isNotEmpty()
    }
}
