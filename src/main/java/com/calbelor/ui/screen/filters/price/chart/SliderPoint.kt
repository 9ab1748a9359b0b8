/*
 * Pairs a price with its slider position in [0, 1].
 */
package com.calbelor.ui.screen.filters.price.chart

class SliderPoint(
    val priceValue: Double,
    val sliderValue: Float
)
