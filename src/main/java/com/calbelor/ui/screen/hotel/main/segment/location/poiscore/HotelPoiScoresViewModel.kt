/*
 * Groups the score rows with a separate integer signals count.
 */
package com.calbelor.ui.screen.hotel.main.segment.location.poiscore

data class HotelPoiScoresViewModel(
    val scores: List<HotelPoiScoreItemViewModel>,
    val signals: Int
)
