/*
 * Defines the view side of an MVP contract: the view emits user actions as an Observable stream,
 * renders a list state, and shows a favorites-removal dialog.
 */
package com.calbelor.ui.screen.search.map.hotelgroup

import com.calbelor.ui.view.hotel.HotelListItemViewModel
import cyvatix.common.mvp.MvpView
import io.reactivex.Observable

interface HotelGroupContract {
    interface View : MvpView {
        fun observeViewActions(): Observable<HotelGroupModel.ViewAction>
        fun showDeleteFromFavoritesDialog(model: HotelListItemViewModel)
        fun bindTo(model: HotelGroupModel.ViewModel)
    }
}
