/*
 * Pairs a rating filter row view, which renders a RatingFilterViewModel and emits label taps and
 * new minimum ratings, with an interactor that applies or resets the minimum.
 */
package com.calbelor.ui.screen.filters.rating

import com.calbelor.ui.view.recycler.ItemView
import cyvatix.common.mvp.MvpView
import io.reactivex.Observable

interface RatingFilterContract {

    /**
     * Unlike the other filter views here, this one uses Any as its item type, so no specific
     * FiltersItemModel is tied to it.
     */
    interface View : MvpView, ItemView<Any> {

        fun bindTo(model: RatingFilterViewModel)

        fun ratingLabelClicks(): Observable<Unit>

        fun minRatingChanges(): Observable<Int>
    }

    interface Interactor {

        fun viewModel(): Observable<RatingFilterViewModel>

        fun changeMinRating(rating: Int)

        fun resetRatingFilter()
    }
}
