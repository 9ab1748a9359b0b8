/*
 * Sealed states for the reviews-count filter: a tracked integer range, an uninitialized wrapper
 * around it, and a filter state that adds an enabled flag and a double-valued slider range.
 */
package com.calbelor.ui.screen.filters.reviewscount

import kotlin.ranges.ClosedFloatingPointRange
import kotlin.ranges.ClosedRange

sealed class ReviewsCountFilterViewModel {
    data class NotInitialized(
        val trackingModel: TrackingModel
    ) : ReviewsCountFilterViewModel()

    data class TrackingModel(
        val reviewsCountRange: ClosedRange<Int>
    ) : ReviewsCountFilterViewModel()

    data class FilterModel(
        val isEnabled: Boolean,
        val trackingModel: TrackingModel,
        val sliderRange: ClosedFloatingPointRange<Double>
    ) : ReviewsCountFilterViewModel()
}
