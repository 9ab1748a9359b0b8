package com.calbelor.core.filters.sort

import com.calbelor.sdk.model.GodHotel
import com.calbelor.sdk.model.RoomsAvailability

import java.util.Comparator

class RoomsAvailabilityComparator : Comparator<GodHotel> {

    override fun compare(hotel1: GodHotel, hotel2: GodHotel): Int {
        val aRoomsAvailability = roomsAvailability(hotel1)
        val bRoomsAvailability = roomsAvailability(hotel2)

        // Ascending on the mapped value: TOTAL first, then FEW, ENOUGH, MANY, and NONE last.
        return compareValues(aRoomsAvailability, bRoomsAvailability)
    }

    // Sort order of the hotel's rooms availability
    fun roomsAvailability(hotel: GodHotel): Int = when (hotel.roomsAvailability) {
        RoomsAvailability.FEW -> 1
        RoomsAvailability.ENOUGH -> 2
        RoomsAvailability.MANY -> 3
        RoomsAvailability.NONE -> 4
        RoomsAvailability.TOTAL -> 0
    }
}
