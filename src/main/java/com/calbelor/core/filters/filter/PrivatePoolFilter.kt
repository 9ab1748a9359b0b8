/*
 * Room amenity filter that scores a proposal-hotel pair by the proposal's privatePool option
 * alone; the hotel is not consulted.
 */
package com.calbelor.core.filters.filter

import com.calbelor.api.model.Proposal
import com.calbelor.sdk.model.GodHotel

class PrivatePoolFilter(
    items: List<Pair<Proposal, GodHotel>>,
) : RoomAmenityFilter(items) {

    override val tag = "PRIVATE_POOL_FILTER"

    override fun match(item: Pair<Proposal, GodHotel>) = if (item.first.options.privatePool) 1.0 else 0.0
}
