/*
 * Card states: a full filter snapshot, a label-only update while dragging, and a notice carrying
 * the formatted distance a choice was moved to.
 */
package com.calbelor.ui.screen.search.list.card.distancefilter

import kotlin.ranges.ClosedFloatingPointRange

sealed class DistanceFilterCardModel {

    data class FullModel(
        val availableDistanceRange: ClosedFloatingPointRange<Double>,
        val distance: Double,
        val targetTitle: String,
        val isEnabled: Boolean,
        val distanceLabel: String
    ) : DistanceFilterCardModel()

    data class TrackingModel(val distanceLabel: String) : DistanceFilterCardModel()

    /**
     * Holds formatted text, not a number.
     */
    data class Adjustment(val distance: String) : DistanceFilterCardModel()
}
