/*
 * Drives the location picker screen by subscribing twice to the view's action stream. One stream
 * goes through the interactor to produce view models, which are bound on the UI thread. The other
 * stream runs side effects: camera changes set a distance filter, and the apply button confirms it
 * and navigates back. Both subscriptions end on detach. Detaching resets the distance filter
 * unless apply was pressed first.
 */
package com.calbelor.ui.screen.filters.distance.locationpicker

import com.calbelor.ui.screen.filters.distance.locationpicker.LocationPickerView.ViewAction
import cyvatix.common.navigation.AppRouter
import cyvatix.common.mvp.presenter.BasePresenter
import com.ixdelia.utils.rx.RxSchedulers
import timber.log.Timber
import javax.inject.Inject

class LocationPickerPresenter @Inject constructor(
    private val interactor: LocationPickerInteractor,
    private val rxSchedulers: RxSchedulers,
    private val appRouter: AppRouter,
) : BasePresenter<LocationPickerView>() {

    // The distance filter is discarded on detach unless the user confirmed it with the apply button
    private var resetFilterOnDetach = true

    override fun attachView(view: LocationPickerView) {
        super.attachView(view)

        view.viewActions
            .subscribeOn(rxSchedulers.computation())
            .let(interactor::viewModel)
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
            .subscribeUntilDetach(
                onNext = { view.bindTo(it) },
                onError = { Timber.w(it) }
            )

        // Side-effect subscription, running on the io scheduler and separate from rendering.
        view.viewActions
            .subscribeOn(rxSchedulers.io())
            .subscribeUntilDetach(
                onNext = ::handleViewAction,
                onError = { Timber.w(it) }
            )
    }

    override fun detachView() {
        if (resetFilterOnDetach) {
            interactor.resetDistanceFilter()
        }
        super.detachView()
    }

    private fun handleViewAction(viewAction: ViewAction) {
        // OnCameraMove has no side effect here; only a completed camera change touches the filter.
        when (viewAction) {
            is ViewAction.OnCameraChange -> handleCameraChange(viewAction)
            is ViewAction.OnApplyButtonClick -> handleApplyButtonClick()
            is ViewAction.OnCameraMove -> Unit
        }
    }

    /**
     * Each camera change overwrites the filter at once. Apply only decides whether it survives
     * detach.
     */
    private fun handleCameraChange(viewAction: ViewAction.OnCameraChange) {
        interactor.applyDistanceFilter(
            viewAction.bounds.center,
            viewAction.circleRadius
        )
    }

    private fun handleApplyButtonClick() {
        // Cleared before back() so that the detach caused by leaving the screen keeps the applied
        // filter.
        resetFilterOnDetach = false
        appRouter.back()
    }
}
