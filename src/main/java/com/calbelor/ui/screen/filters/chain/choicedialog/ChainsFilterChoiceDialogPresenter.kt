/*
 * Connects the chain choice dialog to the chains interactor: model updates flow down to the
 * dialog, and the user's edited item list flows back; both subscriptions use subscribeUntilDetach.
 */
package com.calbelor.ui.screen.filters.chain.choicedialog

import com.calbelor.ui.screen.filters.chain.ChainsFilterContract
import com.calbelor.ui.screen.filters.widget.multichoice.MultiChoiceFilterModel
import com.ixdelia.utils.rx.RxSchedulers
import cyvatix.common.mvp.presenter.BasePresenter

import javax.inject.Inject

import timber.log.Timber

class ChainsFilterChoiceDialogPresenter @Inject constructor(
	private val interactor: ChainsFilterContract.Interactor,
	private val rxSchedulers: RxSchedulers
) : BasePresenter<ChainsFilterContract.ChoiceDialog>() {

	override fun attachView(view: ChainsFilterContract.ChoiceDialog) {
		super.attachView(view)

		// Drops every state other than Initialized, so the dialog only binds a ready item list;
		// binding runs on the ui scheduler, and errors are logged as warnings.
		interactor.viewModel
			.ofType(MultiChoiceFilterModel.Initialized::class.java)
			.subscribeOn(rxSchedulers.io())
			.observeOn(rxSchedulers.ui())
			.subscribeUntilDetach(view::bindTo, Timber::w)

		// Moves each emitted item list to the io scheduler before it reaches the interactor.
		view.itemsObservable
			.observeOn(rxSchedulers.io())
			.subscribeUntilDetach(interactor::applyItems, Timber::w)
	}
}
