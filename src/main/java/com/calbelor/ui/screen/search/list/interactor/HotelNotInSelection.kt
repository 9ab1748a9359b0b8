/*
 * Predicate that is true when a hotel's id is absent from the list of selected ids.
 */
package com.calbelor.ui.screen.search.list.interactor

import com.calbelor.sdk.model.GodHotel

private class HotelNotInSelection(private val selection: List<Int>) : (GodHotel) -> Boolean {
    override fun invoke(hotel: GodHotel) = !selection.contains(hotel.hotel.id)
}
