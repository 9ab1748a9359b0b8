/*
 * Holds one map marker's coordinates, optional title, icon resource and an anchor pair that
 * defaults to (0.5, 0.5).
 */
package com.calbelor.ui.screen.hotel.main.segment.location.marker

import com.calbelor.api.model.Coordinates

data class MarkerViewModel(
    val location: Coordinates,
    val title: String? = null,
    val iconRes: Int,
    val anchor: Pair<Float, Float> = Pair(0.5f, 0.5f)
)
