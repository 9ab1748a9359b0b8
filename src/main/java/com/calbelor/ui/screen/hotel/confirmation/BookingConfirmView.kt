/*
 * Contract for the booking confirmation screen: it binds BookingConfirmViewModel items, exposes
 * user actions as an Observable of sealed Action types, and shows a network error or currency
 * dialog when the presenter asks.
 */
package com.calbelor.ui.screen.hotel.confirmation

import cyvatix.common.mvp.MvpView
import com.calbelor.api.model.RoomType
import com.calbelor.ui.view.recycler.ItemView
import io.reactivex.Observable

interface BookingConfirmView : MvpView, ItemView<BookingConfirmViewModel> {

    val viewActions: Observable<Action>

    fun showNetworkError()

    fun showChangeCurrencyDialog()

    sealed class Action {
        object OnCurrencyChangeClick : Action()
        object OnConfirm : Action()
        data class OnShowPhotos(val roomType: RoomType?, val roomPhotos: List<Long>) : Action()
        object OnMapClick : Action()
        object OnRetrySearchClick : Action()
    }
}
