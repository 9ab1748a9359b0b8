/*
 * Connects the distance card view to its interactor while the view is attached. Interactor models
 * are subscribed on the io scheduler and bound to the view on the ui scheduler. View events move
 * to io before reaching the interactor. Every subscription goes through subscribeUntilDetach.
 */
package com.calbelor.ui.screen.search.list.card.distancefilter

import cyvatix.common.mvp.presenter.BasePresenter
import com.calbelor.analytics.filters.FiltersAnalytics
import com.calbelor.analytics.filters.FiltersAnalyticsInteractor
import com.ixdelia.utils.rx.RxSchedulers

class DistanceFilterCardPresenter(
    private val interactor: DistanceFilterCardContract.Interactor,
    private val analyticsInteractor: FiltersAnalyticsInteractor,
    private val rxSchedulers: RxSchedulers
) : BasePresenter<DistanceFilterCardContract.View>() {

    override fun attachView(view: DistanceFilterCardContract.View) {
        super.attachView(view)

        interactor.viewModel()
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
            .subscribeUntilDetach(view::bindTo)

        // Tapping the distance label resets the filter.
        view.distanceLabelClicks()
            .observeOn(rxSchedulers.io())
            .subscribeUntilDetach { interactor.resetDistanceFilter() }

        // The apply source is recorded before changeDistance runs, on the same io thread.
        view.distanceChanges()
            .observeOn(rxSchedulers.io())
            .subscribeUntilDetach { distance ->
                analyticsInteractor.fillWithFiltersApplySource(
                    FiltersAnalytics.FilterApplySource.RESULTS
                )
                interactor.changeDistance(distance)
            }

        // Drag updates only refresh the label; the filter itself changes through distanceChanges.
        view.distanceTrackingChanges()
            .observeOn(rxSchedulers.io())
            .subscribeUntilDetach { distance -> interactor.changeDistanceTracking(distance) }
    }
}
