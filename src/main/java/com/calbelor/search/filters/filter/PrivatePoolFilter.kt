/*
 * Room amenity filter that matches a proposal–hotel pair by the proposal's privatePool option
 * alone; the hotel is not consulted.
 */
package com.calbelor.search.filters.filter

import com.calbelor.api.model.Proposal
import com.calbelor.search.GodHotel

internal class PrivatePoolFilter(items: List<Pair<Proposal, GodHotel>>) :
    RoomAmenityFilter(items = items) {

    override val tag: String = "PRIVATE_POOL_FILTER"

    override fun match(item: Pair<Proposal, GodHotel>) = item.first.options.privatePool

}
