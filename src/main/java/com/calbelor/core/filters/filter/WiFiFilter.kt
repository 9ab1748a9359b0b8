/*
 * Scores each proposal and hotel pair for a Wi-Fi filter: 1.0 when the offer has free Wi-Fi or
 * hasAmenity finds "wi-fi in room" among the hotel's short amenities, otherwise 0.0.
 */
package com.calbelor.core.filters.filter

import com.calbelor.api.model.Proposal
import com.calbelor.core.email.hasAmenity
import com.calbelor.sdk.model.GodHotel

class WiFiFilter(items: List<Pair<Proposal, GodHotel>>) : RoomAmenityFilter(items) {

    override val tag: String = "WIFI_FILTER"

    override fun match(item: Pair<Proposal, GodHotel>): Double {
        val (proposal, hotel) = item
        return if (proposal.options.freeWifi || hotel.hotel.amenitiesShort.hasAmenity("wi-fi in room")) 1.0 else 0.0
    }
}
