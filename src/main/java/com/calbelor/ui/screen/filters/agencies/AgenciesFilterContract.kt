/*
 * Contract between the agencies filter view and its interactor: the interactor publishes a
 * multi-choice model as an Observable, the view renders it through bindTo, and item toggles are
 * passed back through toggleItem.
 */
package com.calbelor.ui.screen.filters.agencies

import com.calbelor.ui.view.recycler.ItemView
import com.calbelor.ui.screen.filters.FiltersItemModel
import com.calbelor.ui.screen.filters.widget.multichoice.MultiChoiceFilterModel
import cyvatix.common.mvp.MvpView

import io.reactivex.Observable

interface AgenciesFilterContract {

    interface View : MvpView, ItemView<FiltersItemModel.AgenciesFilter> {
        fun bindTo(viewModel: MultiChoiceFilterModel)
    }

    interface Interactor {
        val viewModel: Observable<MultiChoiceFilterModel>

        fun toggleItem(item: MultiChoiceFilterModel.Item)
    }
}
