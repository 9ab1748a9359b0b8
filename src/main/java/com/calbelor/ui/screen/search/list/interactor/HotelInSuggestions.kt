/*
 * Predicate that is true when a hotel's id appears in the list of suggested ids.
 */
package com.calbelor.ui.screen.search.list.interactor

import com.calbelor.sdk.model.GodHotel

private class HotelInSuggestions(private val suggestions: List<Int>) : (GodHotel) -> Boolean {
    override fun invoke(hotel: GodHotel) = suggestions.contains(hotel.hotel.id)
}
