/*
 * Drives the restore-filters row by turning search state into row states and restore clicks into
 * filter changes. On attach it maps each search emission to a view model and binds it on the UI
 * scheduler. Both subscriptions last until the view detaches. A restore brings back the previous
 * search's filters, deletes that snapshot, then triggers a recalculation of the filter items.
 */
package com.calbelor.ui.screen.filters.restore

import cyvatix.common.mvp.presenter.BasePresenter
import com.calbelor.analytics.filters.FiltersAnalyticsData
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.Search
import com.calbelor.ui.screen.filters.FiltersInteractor
import com.ixdelia.utils.rx.RxSchedulers
import timber.log.Timber

class RestoreFiltersPresenter(
    val searchRepository: SearchRepository,
    val filtersAnalyticsData: FiltersAnalyticsData,
    val filtersInteractor: FiltersInteractor,
    val rxSchedulers: RxSchedulers,
) : BasePresenter<RestoreFiltersContract.View>() {

    override fun attachView(view: RestoreFiltersContract.View) {
        super.attachView(view)

        // Only a final Results search enables the row. A non-final Results search shows it
        // loading, and any other search shows it disabled without loading.
        searchRepository.searchStream.map { search ->
            if (search is Search.Results) {
                if (search.isFinal) {
                    RestoreFiltersViewModel.Initialized
                } else {
                    RestoreFiltersViewModel.NotInitialized(isLoading = true)
                }
            } else {
                RestoreFiltersViewModel.NotInitialized(isLoading = false)
            }
        }
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
            .subscribeUntilDetach(onNext = { view.bindTo(it) }, onError = { Timber.w(it) })

        view.observeViewActions().subscribeUntilDetach(
            onNext = { action ->
                when (action) {
                    is RestoreFiltersContract.ViewAction.OnRestoreClicked -> {
                        filtersAnalyticsData.filterRestoreApplied.set(true)
                        filtersInteractor.filtersRepository.restoreFiltersFromPreviousSearchSnapshot()
                        // The snapshot is dropped only after the filters have been restored from
                        // it.
                        filtersInteractor.filtersRepository.removePreviousSearchFiltersSnapshot()
                        // Emitting Unit asks for the filter items to be recomputed from the
                        // restored filters.
                        filtersInteractor.recalculateItemsTrigger.accept(Unit)
                    }
                    // Nothing in the row emits a close yet.
                    RestoreFiltersContract.ViewAction.OnCloseClicked -> Unit
                }
            },
            onError = { Timber.w(it) }
        )

        // Marks the restore suggestion as shown, and runs again on every attach.
        filtersAnalyticsData.filterRestoreSuggest.set(true)
    }
}
