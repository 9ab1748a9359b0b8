/*
 * Shows chain choices in the shared multi-choice dialog, builds its presenter through a Dagger
 * component, and fills the list whenever the presenter binds an initialized model.
 */
package com.calbelor.ui.screen.filters.chain.choicedialog

import com.calbelor.dependencies.CalbelorDependencies
import com.calbelor.core.R
import com.calbelor.ui.screen.filters.chain.ChainsFilterContract
import com.calbelor.ui.screen.filters.widget.multichoice.MultiChoiceFilterDialog
import com.calbelor.ui.screen.filters.widget.multichoice.MultiChoiceFilterModel

class ChainsFilterChoiceDialog :
	MultiChoiceFilterDialog<ChainsFilterContract.ChoiceDialog, ChainsFilterChoiceDialogPresenter>(),
	ChainsFilterContract.ChoiceDialog {

	override fun getTitle(): String {
		return getString(R.string.hl_chains_choice_dialog_title)
	}

	/**
	 * Each call builds a new component from the app-wide component, and the presenter is then
	 * taken from that component.
	 */
	override fun createPresenter(): ChainsFilterChoiceDialogPresenter {
		return DaggerChainsFilterChoiceDialogComponent.builder()
			.calbelorComponent(CalbelorDependencies.getAppComponent())
			.build()
			.presenter()
	}

	/**
	 * Replaces the dialog's items with the model's list; the presenter passes only Initialized
	 * models here.
	 */
	override fun bindTo(viewModel: MultiChoiceFilterModel.Initialized) {
		setItems(viewModel.items)
	}
}
