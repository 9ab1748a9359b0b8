package com.calbelor.core.filters.sort

import com.calbelor.sdk.model.GodHotel
import com.calbelor.sdk.model.RoomsAvailability

import java.util.Comparator

class RoomsAvailabilityComparator : Comparator<GodHotel> {

    override fun compare(hotel1: GodHotel, hotel2: GodHotel): Int {
        val aRoomsAvailability = roomsAvailability(hotel1)
        val bRoomsAvailability = roomsAvailability(hotel2)

        // Ascending on the mapped value: hotels with rooms first, then those still loading or
        // unknown, then sold out, and hotels without rooms last.
        return compareValues(aRoomsAvailability, bRoomsAvailability)
    }

    // Sort order of the hotel's rooms availability
    fun roomsAvailability(hotel: GodHotel): Int = when (hotel.roomsAvailability) {
        RoomsAvailability.HAS_ROOMS -> 0
        RoomsAvailability.LOADING -> 1
        RoomsAvailability.UNKNOWN -> 2
        RoomsAvailability.SOLD_OUT -> 3
        RoomsAvailability.NO_ROOMS -> 4
    }
}
