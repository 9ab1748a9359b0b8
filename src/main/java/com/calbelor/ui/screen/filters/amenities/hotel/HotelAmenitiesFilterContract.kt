/*
 * Contract between the hotel amenities filter's logic and its view, which is also a list item for
 * FiltersItemModel.HotelAmenitiesFilter.
 */
package com.calbelor.ui.screen.filters.amenities.hotel

import com.calbelor.ui.view.recycler.ItemView
import com.calbelor.ui.screen.filters.FiltersItemModel
import cyvatix.common.mvp.MvpView
import io.reactivex.Observable

interface HotelAmenitiesFilterContract {

    interface Interactor {

        fun viewModel(): Observable<HotelAmenitiesFilterViewModel>

        fun toggleItem(item: String)
    }

    interface View : MvpView, ItemView<FiltersItemModel.HotelAmenitiesFilter> {

        fun bindTo(viewModel: HotelAmenitiesFilterViewModel)

        /**
         * Emits toggled item strings, the same type the interactor's toggleItem accepts.
         */
        fun toggleItem(): Observable<String>
    }
}
