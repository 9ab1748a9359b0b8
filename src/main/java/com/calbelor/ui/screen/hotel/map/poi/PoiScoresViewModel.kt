/*
 * Holds the primary POIs and, for each score item, the POIs listed under that group.
 */
package com.calbelor.ui.screen.hotel.map.poi

import com.calbelor.ui.screen.hotel.main.segment.location.poiscore.HotelPoiScoreItemViewModel

data class PoiScoresViewModel(
    val primaryPois: List<DistanceMapPoiItemViewModel>,
    val pois: Map<HotelPoiScoreItemViewModel, List<DistanceMapPoiItemViewModel>>,
)
