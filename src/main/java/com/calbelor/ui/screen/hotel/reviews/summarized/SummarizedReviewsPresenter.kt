/*
 * Maps each emission of the hotel ratings stream to a list of one header, one item per review
 * highlight and at most one visitors item, plus a starting scroll position. The mapping runs on
 * the io scheduler and the result reaches the attached view on the ui scheduler.
 */
package com.calbelor.ui.screen.hotel.reviews.summarized

import cyvatix.common.mvp.presenter.BasePresenter
import com.calbelor.ui.screen.hotel.repo.HotelRatingsRepository
import com.calbelor.ui.screen.hotel.reviews.ReviewsInitialData
import com.ixdelia.utils.rx.RxSchedulers
import timber.log.Timber

class SummarizedReviewsPresenter(
    val initialData: ReviewsInitialData,
    val ratingsRepo: HotelRatingsRepository,
    val rxSchedulers: RxSchedulers,
) : BasePresenter<SummarizedReviewsView>() {

    override fun attachView(view: SummarizedReviewsView) {
        super.attachView(view)
        // Passes the mapped stream together with a success handler and an error handler.
        subscribeUntilDetach(
            ratingsRepo.hotelRatings
                .map {
                    // The order is fixed: header first, then highlights in repository order, then
                    // the visitors block when present.
                    val items =
                        listOf<SummarizedReviewsModel.Item>(SummarizedReviewsModel.Item.Header) +
                            it.reviewsHighlights.map { item ->
                                SummarizedReviewsModel.Item.ReviewHighlight(item)
                            } +
                            if (it.visitorsData.tripTypeSplit.isEmpty() && it.visitorsData.languageSplit == null) {
                                // The visitors item is dropped only when the trip-type split is
                                // empty and the language split is null.
                                emptyList()
                            } else {
                                listOf(SummarizedReviewsModel.Item.Visitors(it.visitorsData))
                            }

                    // The single header item precedes the highlights
                    val initialPosition: Int = when (initialData) {
                        is ReviewsInitialData.FromReviewHighlight -> {
                            // indexOf returns -1 when the item is absent, so the position falls
                            // back to 0, the header. A highlight at index 2 gives position 3.
                            it.reviewsHighlights.indexOf(initialData.item) + 1
                        }
                        else -> 0
                    }

                    SummarizedReviewsModel(items, initialPosition)
                }
                .subscribeOn(rxSchedulers.io())
                .observeOn(rxSchedulers.ui()),

            {
                // Runs on the ui scheduler because of the observeOn above.
                view.bindTo(it)
            },

            {
                // Errors are only logged as warnings, and the view receives no model.
                Timber.w(it)
            })
    }
}
