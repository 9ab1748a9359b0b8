/*
 * Writes guest changes from the view into the shared search parameters and closes the bottom sheet
 * when the user applies. On attach it listens to view actions until detach and then shows the
 * current guest data.
 */
package com.calbelor.ui.screen.searchform.nested.guests

import cyvatix.common.mvp.presenter.BasePresenter
import com.calbelor.ui.screen.searchform.nested.SearchFormRouter
import com.calbelor.ui.screen.searchform.nested.guests.GuestsPickerMvpView.Action.ApplyClicked
import com.calbelor.ui.screen.searchform.nested.guests.GuestsPickerMvpView.Action.GuestsDataChanged
import com.calbelor.ui.screen.searchform.nested.interactor.SearchFormDataInteractor

class GuestsPickerPresenter(
    private val dataInteractor: SearchFormDataInteractor,
    private val router: SearchFormRouter,
) : BasePresenter<GuestsPickerMvpView>() {

    override fun attachView(view: GuestsPickerMvpView) {
        super.attachView(view)
        view.observeActions()
            .subscribeUntilDetach { action ->
                when (action) {
                    is GuestsDataChanged -> with(dataInteractor) {
                        // Replaces the params with a copy that has the new guests and the current
                        // time as the update time.
                        searchParams = searchParams.copy(
                            guestsData = action.data,
                            lastUpdateTimestamp = System.currentTimeMillis()
                        )
                        // Saves to preferences only while the interactor flag allows it, and
                        // otherwise the change stays in memory.
                        if (shouldSaveAllChanges) {
                            searchPreferences.searchParams.set(searchParams)
                        }
                        // Publishes the updated params so that subscribers of the interactor's
                        // relay see the change.
                        dataRelay.accept(searchParams)
                    }
                    is ApplyClicked -> router.router.closeModalBottomSheet()
                }
            }
        // Runs after the subscription is set up so that the view first shows the stored guest
        // data.
        view.bindTo(dataInteractor.searchParams.guestsData)
    }
}
