/*
 * Builds the slider's FilterModel from the interactor's reviews count filter on every filter
 * stream emission, reversing the interactor's count-to-position conversion.
 */
package com.calbelor.ui.screen.filters.reviewscount

import cyvatix.common.filters.base.FilterWithParams
import com.calbelor.core.filters.filter.ReviewsCountFilter
import io.reactivex.functions.Function

class ReviewsCountFilterModelMapper(
  private val interactor: ReviewsCountFilterInteractor
) : Function<FilterWithParams<*, *>, ReviewsCountFilterViewModel.FilterModel> {

  /**
   * Throws IllegalStateException when params or the available range is null, and
   * ClassCastException when params are not ReviewsCountFilter.Params; values are read from the
   * interactor's filter, not from the emitted argument.
   */
  override fun apply(it: FilterWithParams<*, *>): ReviewsCountFilterViewModel.FilterModel {
    val enabled = interactor.reviewsCountFilter.isEnabled

    val trackingModel = ReviewsCountFilterViewModel.TrackingModel(
      (checkNotNull(interactor.reviewsCountFilter.params) as ReviewsCountFilter.Params).reviewsCountRange
    )

    val currentSliderRange = (checkNotNull(interactor.reviewsCountFilter.params) as ReviewsCountFilter.Params)
      .reviewsCountRange
      .let { it.start..it.endInclusive }

    val availableRange = checkNotNull(interactor.reviewsCountFilter.availableReviewsCountRange)
    val availableRangeSize = availableRange.run { endInclusive - start }.toDouble()

    // Selected count range expressed as slider positions relative to the available range
    val sliderPositionRange: ClosedFloatingPointRange<Double> = run {
      // Inverse of toReviewsCountRange: available 10..110 with selected 35..60 gives 0.25..0.5. A
      // single-value available range has size 0 and is shown as the whole slider.
      if (availableRangeSize == 0.0) return@run 0.0..1.0
      val start = (currentSliderRange.start - availableRange.start).toDouble() / availableRangeSize
      // Positions are not clamped, so a selection of 0..60 with available 10..110 gives -0.1..0.5.
      val endInclusive = (currentSliderRange.endInclusive - availableRange.start)
        .toDouble() / availableRangeSize
      start..endInclusive
    }

    // The tracking model keeps the stored review counts, while the slider gets fractional
    // positions.
    return ReviewsCountFilterViewModel.FilterModel(enabled, trackingModel, sliderPositionRange)
  }

}
