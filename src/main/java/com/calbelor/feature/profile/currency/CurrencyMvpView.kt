/*
 * Contract between the currency screen and its presenter. The view renders a loading, error or
 * content state and reports retry clicks and item selections as actions.
 */
package com.calbelor.feature.profile.currency

import cyvatix.common.mvp.MvpView
import com.calbelor.feature.profile.currency.item.CurrencyItemModel
import com.calbelor.ui.view.recycler.ItemView
import io.reactivex.Observable

interface CurrencyMvpView : MvpView, ItemView<CurrencyMvpView.ViewModel> {

    sealed class ViewAction {
        object RetryClicked : ViewAction()
        data class ItemSelected(val item: CurrencyItemModel) : ViewAction()
    }

    sealed class ViewModel {
        object Loading : ViewModel()
        object Error : ViewModel()
        /**
         * Carries every item in display order plus how many of them count as highlighted.
         */
        data class Content(
            val data: List<CurrencyItemModel>,
            val highlightCount: Int
        ) : ViewModel()
    }

    fun observeViewActions(): Observable<ViewAction>
}
