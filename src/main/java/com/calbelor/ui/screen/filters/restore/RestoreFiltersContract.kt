/*
 * Describes the restore-filters list item's view: it binds a RestoreFiltersViewModel and emits
 * restore and close taps as ViewAction events.
 */
package com.calbelor.ui.screen.filters.restore

import com.calbelor.ui.view.recycler.ItemView
import com.calbelor.ui.screen.filters.FiltersItemModel
import cyvatix.common.mvp.MvpView

import io.reactivex.Observable

interface RestoreFiltersContract {

    interface View : MvpView, ItemView<FiltersItemModel.RestoreFilters> {

        fun bindTo(viewModel: RestoreFiltersViewModel)

        fun observeViewActions(): Observable<ViewAction>
    }

    /**
     * Neither action carries data, so each is a singleton object.
     */
    sealed class ViewAction {

        object OnRestoreClicked : ViewAction()

        object OnCloseClicked : ViewAction()
    }
}
