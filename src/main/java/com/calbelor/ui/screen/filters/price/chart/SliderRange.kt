/*
 * Holds the lower and upper pivot points that bracket a value.
 */
package com.calbelor.ui.screen.filters.price.chart

class SliderRange(
    val minPoint: SliderPoint,
    val maxPoint: SliderPoint
)
