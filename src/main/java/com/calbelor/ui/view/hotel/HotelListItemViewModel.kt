/*
 * Immutable input for one hotel card. It combines the hotel, the currency, optional search
 * parameters and a distance target, and display flags for badges, filtering and where the card
 * came from. The defaults let callers leave out the optional flags. Because it is a data class,
 * equality compares every field.
 */
package com.calbelor.ui.view.hotel

import com.calbelor.core.filters.DistanceTarget
import com.calbelor.sdk.model.GodHotel
import com.calbelor.sdk.model.SearchParams
import com.ixdelia.utils.distance.UnitSystem

data class HotelListItemViewModel(
        val hotel: GodHotel,
        val isFavoriteAvailable: Boolean,
        val isFavorite: Boolean,
        val currency: String,
        val searchParams: SearchParams?,
        val totalPricePerNight: Boolean,
        val distanceTarget: DistanceTarget? = null,
        val unitSystem: UnitSystem,
        val showDistanceToMetroBadge: Boolean = false,
        val positionInList: Int = 0,
        val showReviewsCountBadge: Boolean = false,
        val isFiltered: Boolean = false,
        val isExternalCityHotel: Boolean = false,
        val fromFavorites: Boolean = false,
        val fromSuggestions: Boolean = false
)
