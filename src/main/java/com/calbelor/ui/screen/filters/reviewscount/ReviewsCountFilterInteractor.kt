/*
 * Converts normalized slider positions into integer review-count ranges within the filter's
 * available range, and builds the screen's view model stream. Committing a range writes new params
 * to the shared reviews count filter. Dragging only pushes a TrackingModel into the relay.
 * viewModel merges those relay emissions with models derived from the filter stream.
 */
package com.calbelor.ui.screen.filters.reviewscount

import cyvatix.common.filters.base.Filter
import cyvatix.common.util.SerializableRange
import com.calbelor.core.filters.Filters
import com.calbelor.core.filters.filter.ReviewsCountFilter
import com.calbelor.sdk.SearchRepository
import com.calbelor.utils.kotlin.round
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import java.math.RoundingMode
import kotlin.math.max
import kotlin.math.min

class ReviewsCountFilterInteractor(
  filters: Filters,
  val searchRepository: SearchRepository
) : ReviewsCountFilterContract.Interactor {

  /**
   * Carries tracking models emitted during dragging; as a PublishRelay it delivers them only to
   * subscribers present at that moment.
   */
  val viewModelRelay = PublishRelay.create<ReviewsCountFilterViewModel>()
  val reviewsCountFilter = filters.reviewsCountFilter

  override fun changeSliderRange(range: ClosedFloatingPointRange<Double>) {
    reviewsCountFilter.params = ReviewsCountFilter
      .Params(
        toReviewsCountRange(range)
          .let {
            SerializableRange(
              it.start,
              it.endInclusive
            )
          }
      )
  }

  override fun changeSliderRangeTracking(range: ClosedFloatingPointRange<Double>) {
    viewModelRelay.accept(ReviewsCountFilterViewModel.TrackingModel(toReviewsCountRange(range)))
  }

  /**
   * Rounds with the given mode and then clamps into the range, so with range 10..110, 112.0
   * becomes 110 and 3.2 becomes 10.
   */
  fun roundAccordingToBounds(
    d: Double,
    range: IntRange,
    mode: RoundingMode
  ): Int {
    val i = d.round(mode = mode).toInt()
    return min(max(i, range.start), range.endInclusive)
  }

  fun toReviewsCountRange(range: ClosedFloatingPointRange<Double>): ClosedRange<Int> {
    // Throws IllegalStateException when the available range is not set yet; both slider callbacks
    // go through here.
    val availableRange = checkNotNull(reviewsCountFilter.availableReviewsCountRange)
    // Position 0 maps to start and 1 to endInclusive: with available 10..110 (size 100), positions
    // 0.253..0.5 give 35.3 floored to 35 and 60.0 ceiled to 60, so flooring the start and ceiling
    // the end rounds the selection outward.
    val availableRangeSize = availableRange.run { endInclusive - start }.toDouble()
    val min = roundAccordingToBounds(
      availableRange.start + availableRangeSize * range.start,
      availableRange,
      RoundingMode.FLOOR
    )
    val max = roundAccordingToBounds(
      availableRange.start + availableRangeSize * range.endInclusive,
      availableRange,
      RoundingMode.CEILING
    )
    return IntRange(min, max)
  }

  override fun resetFilter() {
    reviewsCountFilter.reset()
  }

  override fun viewModel(): Observable<ReviewsCountFilterViewModel> {
    // Every search emission re-reads the filter state, but distinctUntilChanged lets only a state
    // change reach switchMap, which drops the previous inner stream; when the state is not
    // AVAILABLE, a NotInitialized model with the stub range is emitted once.
    return viewModelRelay
      .mergeWith(
        Observables
          .combineLatest(
            reviewsCountFilter.stream,
            searchRepository.searchStream
          ) { filter, _ -> filter.state }
          .distinctUntilChanged()
          .switchMap { filterState ->
            if (filterState == Filter.State.AVAILABLE)
              reviewsCountFilter
                .stream
                .map(ReviewsCountFilterModelMapper(this))
            else
              Observable.just(
                ReviewsCountFilterViewModel.NotInitialized(
                  ReviewsCountFilterViewModel.TrackingModel(
                    STUB_REVIEWS_COUNT_RANGE
                  )
                )
              )
          }
      )
  }

  companion object {
    @Deprecated("Stub range used while the filter is not available.")
    @JvmField
    val STUB_REVIEWS_COUNT_RANGE = IntRange(0, 1000)
  }
}
