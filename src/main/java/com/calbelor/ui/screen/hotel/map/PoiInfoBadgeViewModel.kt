/*
 * The two badge contents: a POI's category, or a distance already formatted as text.
 */
package com.calbelor.ui.screen.hotel.map

import com.calbelor.ui.screen.hotel.map.HotelMapView.MapItem

sealed class PoiInfoBadgeViewModel {
    data class Category(val poi: MapItem.Poi) : PoiInfoBadgeViewModel()

    data class Distance(
        val distance: String
    ) : PoiInfoBadgeViewModel()
}
