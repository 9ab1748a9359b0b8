/*
 * Builds the reviews screen's tab model by combining hotel reviews with ratings, deciding which
 * tabs exist and which one opens based on how the screen was entered, then binds it to the view on
 * the UI thread. It also sets analytics flags: one on every attach and one each time the user
 * switches to the summarized tab. Both subscriptions end when the view detaches.
 */
package com.calbelor.ui.screen.hotel.reviews

import cyvatix.common.mvp.presenter.BasePresenter
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsData
import com.calbelor.ui.screen.hotel.repo.HotelRatingsRepository
import com.calbelor.ui.screen.hotel.repo.HotelReviewsRepository
import com.calbelor.ui.screen.hotel.reviews.ReviewsModel.ReviewTab.DETAILED
import com.calbelor.ui.screen.hotel.reviews.ReviewsModel.ReviewTab.SUMMARIZED
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.rxkotlin.Observables
import timber.log.Timber

class ReviewsPresenter(
    val initialData: ReviewsInitialData,
    val ratingsRepo: HotelRatingsRepository,
    val reviewsRepo: HotelReviewsRepository,
    val analyticsData: HotelAnalyticsData,
    val rxSchedulers: RxSchedulers,
) : BasePresenter<ReviewsView>() {

    override fun attachView(view: ReviewsView) {
        super.attachView(view)
        // The first ratings emission is dropped, so no model is built until ratings emits a second
        // time and reviews has emitted at least once; after that, any new value from either source
        // rebuilds the model.
        Observables.combineLatest(reviewsRepo.hotelReviews, ratingsRepo.hotelRatings.skip(1))
            .map { (reviews, ratings) ->
                val hasHighlights = ratings.reviewsHighlights.isNotEmpty()
                val hasReviews = reviews.isNotEmpty()
                val tabs = buildList {
                    if (hasHighlights) add(SUMMARIZED)
                    if (hasReviews) add(DETAILED)
                }
                // Entry from a single review or highlight forces that tab even if it is missing
                // from tabs, e.g. DETAILED with only [SUMMARIZED].
                val tab = when (initialData) {
                    is ReviewsInitialData.FromReview -> DETAILED
                    is ReviewsInitialData.FromReviewHighlight -> SUMMARIZED
                    is ReviewsInitialData.FromAllReviewsButton -> tabs.first()
                }
                ReviewsModel(tabs, tab)
            }
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
            .subscribeUntilDetach(view::bindTo, Timber::w)

        // Only switches to SUMMARIZED set the flag.
        view.tabsSwitching()
            .filter { it == SUMMARIZED }
            .subscribeOn(rxSchedulers.io())
            .subscribeUntilDetach(
                onNext = { analyticsData.smartReviewsViewed.set(true) },
                onError = Timber::w
            )

        // Set on every attach, whatever the loaded data turns out to be.
        analyticsData.reviewsViewed.set(true)
    }
}
