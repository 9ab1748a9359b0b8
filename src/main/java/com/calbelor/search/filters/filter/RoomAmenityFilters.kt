/*
 * Groups the room amenity filters for proposal and hotel pairs. init replaces the group's items
 * with a fixed list of nine filters. Each of them sets its own availability from the same pairs.
 */
package com.calbelor.search.filters.filter

import com.calbelor.api.model.Proposal
import com.calbelor.preferences.AppPreferences
import com.calbelor.search.GodHotel
import com.ixdelia.filters.serialization.base.SerializableFilterGroup

class RoomAmenityFilters : SerializableFilterGroup<Pair<Proposal, GodHotel>, RoomAmenityFilter>() {

    override val tag = "ROOM_AMENITY_FILTERS"

    override fun match(item: Pair<Proposal, GodHotel>): Boolean {
        // A pair passes only if every enabled filter matches it, so each selection narrows the
        // result. With no filters enabled, every pair passes.
        return enabledFilters().all { it.match(item) }
    }

    companion object Initializer {
        fun RoomAmenityFilters.init(appPreferences: AppPreferences, items: List<Pair<Proposal, GodHotel>>) {
            this.items = createRoomAmenityFilters(appPreferences, items)
        }

        private fun createRoomAmenityFilters(
            appPreferences: AppPreferences,
            items: List<Pair<Proposal, GodHotel>>
        ): List<RoomAmenityFilter> {
            // Every filter gets the same pair list, so their states all reflect one search result.
            // The private bathroom filter alone also reads a preference when it is built.
            return listOf(
                AirConditioningFilter(items),
                HairdryerFilter(items),
                PrivateBathroomFilter(items).apply {
                    // Hidden while dormitory rooms and shared bathrooms are shown
                    isEnabled = !appPreferences.showDormitoryRoomsAndSharedBathrooms.get()
                },
                PrivatePoolFilter(items),
                SafeFilter(items),
                SmokingAllowedFilter(items),
                TvFilter(items),
                ViewFilter(items),
                WiFiFilter(items)
            )
        }
    }
}
