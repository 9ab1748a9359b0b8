/*
 * Lists the display states the presenter passes to PriceFilterView.bindTo: a label-only update, a
 * disabled or loading state, and an enabled state that carries the slider range and the chart
 * points.
 */
package com.calbelor.ui.screen.filters.price

import android.graphics.PointF

import kotlin.ranges.ClosedFloatingPointRange

sealed class PriceFilterViewModel {

    data class PriceRangeLabel(
        val priceRangeFormatted: String,
    ) : PriceFilterViewModel()

    data class NotInitialized(
        val priceRangeFormatted: String,
        val chartPoints: List<PointF>,
        val isLoading: Boolean,
    ) : PriceFilterViewModel()

    data class Initialized(
        val isEnabled: Boolean,
        val priceRangeFormatted: String,
        val sliderRange: ClosedFloatingPointRange<Double>,
        val chartPoints: List<PointF>,
    ) : PriceFilterViewModel()
}
