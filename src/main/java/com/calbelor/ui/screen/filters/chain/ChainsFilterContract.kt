/*
 * Declares the chains filter contract: the interactor publishes the multi-choice model and accepts
 * item toggles, the row view binds the model in any state, and the choice dialog binds only the
 * initialized state and emits its edited item list.
 */
package com.calbelor.ui.screen.filters.chain

import com.calbelor.ui.screen.filters.FiltersItemModel
import com.calbelor.ui.screen.filters.widget.multichoice.MultiChoiceFilterModel
import com.calbelor.ui.view.recycler.ItemView
import cyvatix.common.mvp.MvpView

import io.reactivex.Observable

interface ChainsFilterContract {

	interface Interactor {
		val viewModel: Observable<MultiChoiceFilterModel>
		fun toggleItem(item: MultiChoiceFilterModel.Item)
	}

	interface View : ItemView<FiltersItemModel.ChainsFilter>, MvpView {
		fun bindTo(viewModel: MultiChoiceFilterModel)
	}

	interface ChoiceDialog : MvpView {
		fun bindTo(viewModel: MultiChoiceFilterModel.Initialized)
		val itemsObservable: Observable<List<MultiChoiceFilterModel.BaseItem>>
	}
}
