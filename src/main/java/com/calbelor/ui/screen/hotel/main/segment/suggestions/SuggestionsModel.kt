/*
 * Four states of the suggestions segment; only the loaded one carries list items.
 */
package com.calbelor.ui.screen.hotel.main.segment.suggestions

import com.calbelor.ui.screen.hotel.Model
import com.calbelor.ui.view.hotel.HotelListItemViewModel

sealed class SuggestionsModel : Model() {
    object Loading : SuggestionsModel()
    object Empty : SuggestionsModel()
    object Error : SuggestionsModel()
    data class SuggestionsLoaded(val items: List<HotelListItemViewModel>) : SuggestionsModel() {
        /**
         * Declared in the body, so equals, hashCode and copy ignore it.
         */
        var lastOpenedHotel: Int = 0
    }
}
