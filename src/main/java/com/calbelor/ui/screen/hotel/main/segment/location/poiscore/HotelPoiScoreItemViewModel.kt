/*
 * Holds one score row: an identifier, an integer score and a display title.
 */
package com.calbelor.ui.screen.hotel.main.segment.location.poiscore

data class HotelPoiScoreItemViewModel(
    val id: String,
    val score: Int,
    val title: String
)
