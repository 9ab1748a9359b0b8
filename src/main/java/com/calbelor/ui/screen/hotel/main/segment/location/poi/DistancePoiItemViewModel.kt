/*
 * Carries one point of interest's icon resource, title and distance as display text.
 */
package com.calbelor.ui.screen.hotel.main.segment.location.poi

data class DistancePoiItemViewModel(
    val iconRes: Int,
    val title: String,
    val distance: String
)
