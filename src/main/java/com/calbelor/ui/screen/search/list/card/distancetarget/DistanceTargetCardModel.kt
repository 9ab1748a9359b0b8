/*
 * Holds what the distance-target card renders, as one of two closed variants so consumers can
 * switch over them exhaustively.
 */
package com.calbelor.ui.screen.search.list.card.distancetarget

import kotlin.ranges.ClosedFloatingPointRange

sealed class DistanceTargetCardModel {
    data class FullModel(
        val availableRange: ClosedFloatingPointRange<Double>,
        val distance: Double,
        val distanceLabel: String,
        val targetTitle: String,
        val isEnabled: Boolean,
        val isDefaultState: Boolean
    ) : DistanceTargetCardModel()

    /**
     * Carries only the two flags and a label, with no range, distance or target title.
     */
    data class TrackingModel(
        val isEnabled: Boolean,
        val isDefaultState: Boolean,
        val distanceLabel: String
    ) : DistanceTargetCardModel()
}
