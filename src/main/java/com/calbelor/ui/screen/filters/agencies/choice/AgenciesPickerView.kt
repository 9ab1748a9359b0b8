/*
 * Contract the presenter drives: it listens to item clicks and pushes each ready filter model back
 * for display.
 */
package com.calbelor.ui.screen.filters.agencies.choice

import cyvatix.common.mvp.MvpView
import com.calbelor.ui.screen.filters.widget.multichoice.MultiChoiceFilterModel
import com.calbelor.ui.screen.filters.widget.multichoice.item.MultiChoiceItemView
import io.reactivex.Observable

interface AgenciesPickerView : MvpView {

    val itemsClicks: Observable<MultiChoiceItemView.OnItemClick>

    fun bindTo(model: MultiChoiceFilterModel.Initialized)
}
