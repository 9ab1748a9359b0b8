/*
 * Extends the rating filter's view and interactor contracts with a no-higher-rated-hotels toast,
 * which takes the rating as an Int, and an Observable of adjustment events.
 */
package com.calbelor.ui.screen.search.list.card.rating

import com.calbelor.ui.screen.filters.rating.RatingFilterContract
import io.reactivex.Observable

interface RatingFilterCardContract {

    interface View : RatingFilterContract.View {

        fun showFilterAdjustmentNoHotelsWithHigherRatingToast(rating: Int)
    }

    interface Interactor : RatingFilterContract.Interactor {

        fun observeAdjustments(): Observable<RatingFilterCardInteractor.Adjustment>
    }
}
