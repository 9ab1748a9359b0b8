/*
 * Room amenity filter that keeps proposal–hotel pairs where the proposal offers free Wi-Fi or the
 * hotel's short amenity list includes in-room Wi-Fi.
 */
package com.calbelor.search.filters.filter

import com.calbelor.api.model.Proposal
import com.calbelor.search.GodHotel
import kotlin.Pair

class WiFiFilter(items: List<Pair<Proposal, GodHotel>>) :
    RoomAmenityFilter(items) {

    override val tag: String = "WIFI_FILTER"

    override fun match(item: Pair<Proposal, GodHotel>): Boolean {
        val (proposal, hotel) = item
        return proposal.options.freeWifi ||
            hotel.hotel.amenitiesShort.hasAmenity("wi-fi in room")
    }
}
