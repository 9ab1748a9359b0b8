/*
 * Holds one POI row: icon, title, distance text and map location, with lastInSegment false by
 * default.
 */
package com.calbelor.ui.screen.hotel.map.poi

import com.calbelor.api.model.Coordinates

data class DistanceMapPoiItemViewModel(
    val key: String,
    val iconRes: Int,
    val title: String,
    val distance: String,
    val location: Coordinates,
    val lastInSegment: Boolean = false
)
