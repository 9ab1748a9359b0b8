/*
 * Declares the star-rating filter's interactor and view contracts, which pair a stream of view
 * models with a toggle action that takes an integer star value.
 */
package com.calbelor.ui.screen.filters.stars

import com.calbelor.ui.screen.filters.FiltersItemModel
import com.calbelor.ui.view.recycler.ItemView
import cyvatix.common.mvp.MvpView
import io.reactivex.Observable

interface StarRatingFilterContract {

    interface Interactor {
        fun viewModel(): Observable<StarRatingFilterViewModel>
        fun toggleItem(stars: Int)
    }

    interface View : MvpView, ItemView<FiltersItemModel.StarRatingFilter> {

        fun bindTo(viewModel: StarRatingFilterViewModel)

        /**
         * Emits an Int, the same type that Interactor.toggleItem takes.
         */
        fun toggleItem(): Observable<Int>
    }
}
