/*
 * Defines what the presenter and the currency screen exchange. The screen binds one of three
 * states and emits user actions, which the presenter subscribes to on attach.
 */
package com.calbelor.ui.screen.profile.currency

import com.calbelor.ui.screen.profile.currency.item.CurrencyItemModel
import com.calbelor.ui.view.recycler.ItemView
import cyvatix.common.mvp.MvpView

import io.reactivex.Observable

interface CurrencyView : ItemView<CurrencyView.ViewModel>, MvpView {

    sealed class ViewModel {
        object Loading : ViewModel()
        object Error : ViewModel()
        data class Content(val data: List<CurrencyItemModel>, val highlightCount: Int) : ViewModel()
    }

    sealed class ViewAction {
        object OnRetryClicked : ViewAction()
        data class OnItemSelected(val item: CurrencyItemModel): ViewAction()
    }

    fun observeViewActions(): Observable<ViewAction>

}
