/*
 * Connects the agency choice dialog and the interactor in both directions once a view attaches.
 * Initialized models flow from the interactor to the view, and selected items flow from the view
 * back to the interactor. Both subscriptions end on detach, and stream errors are only logged.
 */
package com.calbelor.ui.screen.filters.agencies.choicedialog

import com.calbelor.ui.screen.filters.agencies.AgenciesFilterContract
import com.calbelor.ui.screen.filters.widget.multichoice.MultiChoiceFilterModel
import com.ixdelia.utils.rx.RxSchedulers
import cyvatix.common.mvp.presenter.BasePresenter
import timber.log.Timber
import javax.inject.Inject

class AgenciesFilterChoiceDialogPresenter @Inject constructor(
    private val interactor: AgenciesFilterContract.Interactor,
    private val rxSchedulers: RxSchedulers,
) : BasePresenter<AgenciesFilterContract.ChoiceDialog>() {

    override fun attachView(view: AgenciesFilterContract.ChoiceDialog) {
        super.attachView(view)

        // ofType skips every other model subtype, and observeOn moves the bindTo call onto the ui
        // scheduler.
        interactor.viewModel
            .ofType(MultiChoiceFilterModel.Initialized::class.java)
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
            .subscribeUntilDetach(
                { view.bindTo(it) },
                { Timber.w(it) },
            )

        // Selections made in the dialog are pushed back to the interactor
        view.itemsObservable
            .observeOn(rxSchedulers.io())
            .subscribeUntilDetach(
                { interactor.applyItems(it) },
                { Timber.w(it) },
            )
    }
}
