/*
 * Links the dialog and the interactor in both directions once a view attaches. Initialized models
 * flow from the interactor to the view, and the view's item selections flow back into the
 * interactor. Both subscriptions end when the view detaches, and errors are logged as warnings.
 */
package com.calbelor.ui.screen.filters.districts.choicedialog

import com.calbelor.ui.screen.filters.districts.DistrictsFilterContract
import com.calbelor.ui.screen.filters.widget.multichoice.MultiChoiceFilterModel
import com.ixdelia.utils.rx.RxSchedulers
import cyvatix.common.mvp.presenter.BasePresenter
import javax.inject.Inject
import timber.log.Timber

class DistrictsFilterChoiceDialogPresenter @Inject constructor(
    private val interactor: DistrictsFilterContract.Interactor,
    private val rxSchedulers: RxSchedulers
) : BasePresenter<DistrictsFilterContract.ChoiceDialog>() {

    override fun attachView(view: DistrictsFilterContract.ChoiceDialog) {
        super.attachView(view)
        // ofType drops every model state except Initialized. Work is subscribed on io, and results
        // arrive on ui because bindTo updates views.
        interactor.viewModel
            .ofType(MultiChoiceFilterModel.Initialized::class.java)
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
            .subscribeUntilDetach(view::bindTo, Timber::w)

        // Item changes switch to io before applyItems runs, so the interactor's work happens off
        // the main thread.
        view.getItemsObservable()
            .observeOn(rxSchedulers.io())
            .subscribeUntilDetach(interactor::applyItems, Timber::w)
    }
}
