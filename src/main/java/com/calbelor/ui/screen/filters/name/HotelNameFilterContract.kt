/*
 * Pairs a hotel-name filter row view with an interactor. The view renders a
 * HotelNameFilterViewModel and reports taps on the row and on its clear control. The interactor
 * streams view models and clears the filter.
 */
package com.calbelor.ui.screen.filters.name

import com.calbelor.ui.screen.filters.FiltersItemModel
import com.calbelor.ui.view.recycler.ItemView
import cyvatix.common.mvp.MvpView
import io.reactivex.Observable

interface HotelNameFilterContract {

    interface View : MvpView, ItemView<FiltersItemModel.HotelNameFilter> {

        fun bindTo(model: HotelNameFilterViewModel)

        /**
         * Emits Unit, so it carries no text, and neither interface has a method that takes a name.
         */
        fun viewClicks(): Observable<Unit>

        fun clearClicks(): Observable<Unit>
    }

    interface Interactor {

        fun viewModel(): Observable<HotelNameFilterViewModel>

        fun clear()
    }
}
