/*
 * Contract for the districts filter, a multi-choice list: the interactor publishes
 * MultiChoiceFilterModel states and accepts item toggles, while the view renders models.
 */
package com.calbelor.ui.screen.filters.districts

import com.calbelor.ui.view.recycler.ItemView
import com.calbelor.ui.screen.filters.FiltersItemModel
import com.calbelor.ui.screen.filters.widget.multichoice.MultiChoiceFilterModel
import cyvatix.common.mvp.MvpView
import io.reactivex.Observable

interface DistrictsFilterContract {
    interface View : MvpView, ItemView<FiltersItemModel.DistrictsFilter> {
        fun bindTo(viewModel: MultiChoiceFilterModel)
    }

    interface Interactor {
        val viewModel: Observable<MultiChoiceFilterModel>

        /**
         * Returns nothing, so any new selection can only reach callers through viewModel.
         */
        fun toggleItem(item: MultiChoiceFilterModel.Item)
    }
}
