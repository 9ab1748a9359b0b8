/*
 * Contract for the chains picker screen: it renders Initialized models and exposes item taps as an
 * Observable for the presenter.
 */
package com.calbelor.ui.screen.filters.chain.choice

import cyvatix.common.mvp.MvpView
import com.calbelor.ui.screen.filters.widget.multichoice.MultiChoiceFilterModel
import com.calbelor.ui.screen.filters.widget.multichoice.item.MultiChoiceItemView.OnItemClick
import io.reactivex.Observable

interface ChainsPickerView : MvpView {

    fun bindTo(model: MultiChoiceFilterModel.Initialized)

    val itemsClicks: Observable<OnItemClick>
}
