/*
 * Three states the distance row can show: not yet initialized (label and target only), fully
 * initialized with slider bounds and value, or a label-only refresh.
 */
package com.calbelor.ui.screen.filters.distance

sealed class DistanceFilterViewModel {

    data class NotInitialized(
        val distanceLabel: String,
        val targetTitle: String,
    ) : DistanceFilterViewModel()

    data class Initialized(
        val isEnabled: Boolean,
        val distanceLabel: String,
        val sliderValue: Double,
        val sliderRange: ClosedRange<Double>,
        val targetTitle: String,
    ) : DistanceFilterViewModel()

    data class DistanceLabel(
        val distanceLabel: String,
    ) : DistanceFilterViewModel()

}
