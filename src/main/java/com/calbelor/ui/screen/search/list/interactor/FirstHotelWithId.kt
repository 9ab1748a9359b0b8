/*
 * Finds the first hotel in the list with the given id, or returns null when none matches.
 */
package com.calbelor.ui.screen.search.list.interactor

import com.calbelor.sdk.model.GodHotel

private class FirstHotelWithId(private val hotels: List<GodHotel>) : (Int) -> GodHotel?  {
    override fun invoke(id: Int) = hotels.firstOrNull { it.hotel.id == id }
}
