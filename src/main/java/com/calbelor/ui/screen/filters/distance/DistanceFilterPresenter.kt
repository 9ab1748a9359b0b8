/*
 * Connects the attached view's event streams to the interactor and the router. Each subscription
 * lasts until detach, and errors are logged as Timber warnings. View models are observed on the UI
 * scheduler before being bound.
 */
package com.calbelor.ui.screen.filters.distance

import cyvatix.common.mvp.presenter.BasePresenter
import com.calbelor.ui.screen.filters.FiltersRouter
import com.ixdelia.utils.rx.RxSchedulers
import timber.log.Timber

class DistanceFilterPresenter(
    val router: FiltersRouter,
    private val interactor: DistanceFilterContract.Interactor,
    private val rxSchedulers: RxSchedulers
) : BasePresenter<DistanceFilterContract.View>() {

    override fun attachView(view: DistanceFilterContract.View) {
        super.attachView(view)

        interactor.viewModel()
            .observeOn(rxSchedulers.ui())
            .subscribeUntilDetach(view::bindTo, Timber::w)

        // Only the reset is moved to the io scheduler; the other events run on whichever thread
        // the view emits them.
        view.distanceLabelClicks()
            .observeOn(rxSchedulers.io())
            .subscribeUntilDetach({ interactor.resetDistance() }, Timber::w)

        // Released slider values commit to the filter, while tracking values only refresh the
        // label.
        view.distanceChanges()
            .subscribeUntilDetach(interactor::changeDistance, Timber::w)

        view.distanceTrackingChanges()
            .subscribeUntilDetach(interactor::changeDistanceTracking, Timber::w)

        view.targetClicks()
            .subscribeUntilDetach({ router.openDistanceTargetPicker() }, Timber::w)

        view.selectOnMapButtonClicks()
            .subscribeUntilDetach({ router.openMapPointPicker() }, Timber::w)
    }
}
