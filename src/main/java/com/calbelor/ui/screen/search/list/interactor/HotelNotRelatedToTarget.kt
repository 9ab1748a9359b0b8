/*
 * Predicate that keeps a hotel only when it is neither the target hotel nor one of that target's
 * suggested hotels.
 */
package com.calbelor.ui.screen.search.list.interactor

import com.calbelor.sdk.model.GodHotel

private class HotelNotRelatedToTarget(private val hotelId: Int, private val suggestions: List<Int>) : (GodHotel) -> Boolean {
    override fun invoke(hotel: GodHotel): Boolean {
        val hotelToCheck = hotel.hotel.id
        return hotelId != hotelToCheck && !suggestions.contains(hotelToCheck)
    }
}
