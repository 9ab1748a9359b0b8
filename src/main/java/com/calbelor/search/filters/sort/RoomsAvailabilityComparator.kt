/*
 * Orders hotels by availability status, mapped to fixed weights in ascending order: unknown, has
 * rooms, sold out, then no rooms.
 */
package com.calbelor.search.filters.sort

import com.calbelor.search.GodHotel
import com.calbelor.search.RoomsAvailability

class RoomsAvailabilityComparator : Comparator<GodHotel> {

    override fun compare(hotel1: GodHotel, hotel2: GodHotel): Int {
        val roomsAvailability1 = roomsAvailability(hotel1)
        val roomsAvailability2 = roomsAvailability(hotel2)
        return roomsAvailability1.compareTo(roomsAvailability2)
    }

    private fun roomsAvailability(hotel: GodHotel): Int {
        // The when expression must cover every enum constant, so a new status fails to compile
        // until it gets a weight here; for example, HAS_ROOMS (1) sorts before SOLD_OUT (2).
        return when (hotel.roomsAvailability) {
            RoomsAvailability.UNKNOWN -> 0
            RoomsAvailability.HAS_ROOMS -> 1
            RoomsAvailability.SOLD_OUT -> 2
            RoomsAvailability.NO_ROOMS -> 3
        }
    }
}
