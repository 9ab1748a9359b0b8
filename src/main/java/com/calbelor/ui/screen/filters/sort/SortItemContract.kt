/*
 * Contract for a sort row in the filters list: the interactor streams SortItemViewModel values,
 * and the view binds each one and reports clicks as Unit events.
 */
package com.calbelor.ui.screen.filters.sort

import com.calbelor.ui.view.recycler.ItemView
import com.calbelor.ui.screen.filters.FiltersItemModel
import cyvatix.common.mvp.MvpView
import io.reactivex.Observable
import kotlin.Unit

interface SortItemContract {

    interface Interactor {
        fun viewModel(): Observable<SortItemViewModel>
    }

    interface View : MvpView, ItemView<FiltersItemModel.SortItem> {
        fun bindTo(viewModel: SortItemViewModel)
        fun viewClicks(): Observable<Unit>
    }
}
