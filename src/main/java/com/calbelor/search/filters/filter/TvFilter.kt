/*
 * Room amenity filter passing pairs whose hotel lists the tv amenity slug; it ignores the proposal
 * half of the pair.
 */
package com.calbelor.search.filters.filter

import com.calbelor.api.model.Proposal
import com.calbelor.search.GodHotel

class TvFilter(items: List<Pair<Proposal, GodHotel>>) : RoomAmenityFilter(items) {

    override val tag = "TV_FILTER"

    override fun match(item: Pair<Proposal, GodHotel>): Boolean {
        return item.second.hotel.amenitiesShort.hasAmenity("tv")
    }
}
