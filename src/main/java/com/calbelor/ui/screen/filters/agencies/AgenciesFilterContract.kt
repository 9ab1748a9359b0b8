package com.calbelor.ui.screen.filters.agencies

import com.calbelor.ui.recycler.ItemView
import com.calbelor.ui.screen.filters.FiltersItemModel
import com.calbelor.ui.screen.filters.widget.multichoice.MultiChoiceFilterModel
import com.ixdelia.mvp.MvpView

import io.reactivex.Observable

interface AgenciesFilterContract {

    interface View : MvpView, ItemView<FiltersItemModel.AgenciesFilter> {
        fun bindTo(viewModel: MultiChoiceFilterModel)
    }

    interface Interactor {
        /**
         * Each emission is a complete model, so the view rebinds from it alone.
         */
        val viewModel: Observable<MultiChoiceFilterModel>

        /**
         * The item's checked value is the new state to apply, not a request to flip it.
         */
        fun toggleItem(item: MultiChoiceFilterModel.Item)
    }
}
