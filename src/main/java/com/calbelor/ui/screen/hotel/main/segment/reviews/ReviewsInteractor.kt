/*
 * Combines the hotel's reviews with the review highlights from its ratings into one ReviewsModel
 * state, published on reviewsModel. The init block subscribes at construction, and
 * keepUntilDestroy ties that subscription to the delegated CompositeDisposableComponent.
 * Subscribers see Loading first. After that, combineLatest emits a new model each time either
 * repository emits, once both have emitted at least once.
 */
package com.calbelor.ui.screen.hotel.main.segment.reviews

import com.calbelor.ui.dialog.isBooking
import com.calbelor.ui.screen.hotel.repo.HotelRatingsRepository
import com.calbelor.ui.screen.hotel.repo.HotelReviewsRepository
import com.calbelor.ui.screen.hotel.repo.entity.HotelRatingsData
import com.calbelor.ui.screen.hotel.repo.entity.HotelReview
import com.calbelor.utils.CompositeDisposableComponent
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import timber.log.Timber

class ReviewsInteractor(
    val ratingsRepo: HotelRatingsRepository,
    val reviewsRepo: HotelReviewsRepository
) : CompositeDisposableComponent by CompositeDisposableComponent.Impl() {

    /**
     * BehaviorRelay replays the latest model to new subscribers, so a view that subscribes late
     * still gets the current state.
     */
    val reviewsModel = BehaviorRelay.create<ReviewsModel>()

    init {
        // Running from init means Loading is emitted at once; calling observeReviews again would
        // add a second subscription feeding the same relay.
        observeReviews()
    }

    fun observeReviews() {
        val latestReviewsGroups = reviewsRepo
            .hotelReviews
            .map { reviews ->
                // Prefer reviews from booking gates, fall back to all reviews when there are none
                val bookingGateReviews = reviews.filter { it.gate.isBooking }
                if (bookingGateReviews.isEmpty()) {
                    reviews
                } else {
                    bookingGateReviews
                }
            }

        val reviewsHighlightsGroups = ratingsRepo
            .hotelRatings
            .map(HotelRatingsData::reviewsHighlights)

        Observable
            .combineLatest(
                latestReviewsGroups,
                reviewsHighlightsGroups,
                BiFunction<List<HotelReview>, List<HotelRatingsData.HotelReviewHighlight>, ReviewsModel> { reviews, reviewsHighlights ->
                    val isAllReviewsButtonAfterHighlights = reviewsHighlights.isNotEmpty()
                    // The button goes after the reviews only when there are no highlights and at
                    // least two reviews.
                    val isAllReviewsButtonAfterReviews = !isAllReviewsButtonAfterHighlights && reviews.size > 1
                    val showReviewsHighlights = reviewsHighlights.isNotEmpty()
                    // Example: 1 review with no highlights gives false, 3 reviews with no
                    // highlights gives true, and any highlights give true.
                    val isAllReviewsButtonGroup = showReviewsHighlights || isAllReviewsButtonAfterReviews

                    // Reviews take precedence, so highlights are shown only when the review list
                    // is empty.
                    if (reviews.isNotEmpty()) {
                        ReviewsModel.ReviewsLoaded(reviews, isAllReviewsButtonGroup)
                    } else if (showReviewsHighlights) {
                        ReviewsModel.ReviewsHighlightsLoaded(reviewsHighlights, isAllReviewsButtonGroup)
                    } else {
                        ReviewsModel.Empty
                    }
                }
            )
            .onErrorReturn { ReviewsModel.Error }
            .startWith(ReviewsModel.Loading)
            .subscribe(reviewsModel, { Timber.w(it) })
            .keepUntilDestroy()
    }
}
