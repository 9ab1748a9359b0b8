/*
 * Drives the distance target picker screen with two streams set up when a view is attached. Search
 * results from the repository become view models that the view binds to. View clicks are mapped on
 * the io scheduler into either applying a distance target or a request to open the location
 * chooser. Each result then reaches the router on the ui scheduler, which goes back or opens the
 * location picker overlay. Errors on either stream are only logged with Timber.
 */
package com.calbelor.ui.screen.filters.distance.targetpicker

import cyvatix.common.mvp.presenter.BasePresenter
import com.calbelor.core.filters.DistanceTarget.SingleLocation
import com.calbelor.sdk.model.Search
import com.calbelor.ui.screen.filters.distance.locationpicker.LocationPickerFragment
import com.calbelor.ui.screen.filters.distance.locationpicker.LocationPickerOpenSource
import com.calbelor.ui.screen.filters.distance.targetpicker.DistanceTargetPickerItemModel.DestinationPoint
import com.calbelor.ui.screen.filters.distance.targetpicker.DistanceTargetPickerView.ViewAction
import com.calbelor.ui.screen.filters.distance.targetpicker.DistanceTargetPickerView.ViewActionResult
import com.ixdelia.utils.rx.RxSchedulers
import timber.log.Timber

class DistanceTargetPickerPresenter(
    private val interactor: DistanceTargetPickerInteractor,
    private val router: DistanceTargetPickerRouter,
    private val rxSchedulers: RxSchedulers
) : BasePresenter<DistanceTargetPickerView>() {

    override fun attachView(view: DistanceTargetPickerView) {
        super.attachView(view)

        // Only Search.Results emissions become list models; ofType drops every other Search type.
        interactor.searchRepository
            .searchStream
            .ofType(Search.Results::class.java)
            .map(interactor::createViewModel)
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
            .subscribeUntilDetach(
                onNext = view::bindTo,
                onError = Timber::w
            )

        // applyDistanceTarget runs inside this map on io, so the target is applied before the
        // result reaches the router and the screen goes back.
        view.viewActions
            .observeOn(rxSchedulers.io())
            .map { action ->
                when (action) {
                    is ViewAction.OnPoiClick -> {
                        interactor.applyDistanceTarget(action.item.target)
                        ViewActionResult.BackToPreviousScreen
                    }
                    is ViewAction.OnSearchPointClick -> when (action.item) {
                        is DestinationPoint.MapPoint -> ViewActionResult.OpenLocationChooser
                        is DestinationPoint.SearchPoint -> {
                            interactor.applyDistanceTarget(action.item.target)
                            ViewActionResult.BackToPreviousScreen
                        }
                    }
                    is ViewAction.OnUserLocationClick -> {
                        // The tapped coordinates are wrapped as a UserLocation target.
                        interactor.applyDistanceTarget(SingleLocation.UserLocation(action.location))
                        ViewActionResult.BackToPreviousScreen
                    }
                }
            }
            .observeOn(rxSchedulers.ui())
            .subscribeUntilDetach(
                onNext = { result ->
                    when (result) {
                        ViewActionResult.BackToPreviousScreen -> router.appRouter.back()
                        ViewActionResult.OpenLocationChooser -> router.appRouter.openOverlay(
                            LocationPickerFragment().apply {
                                // Passes the picker's origin on, so the location picker knows
                                // whether it was opened from filters or sort.
                                openSource = when (router.openSource) {
                                    DistanceTargetPickerOpenSource.FILTERS -> LocationPickerOpenSource.FILTERS
                                    DistanceTargetPickerOpenSource.SORT -> LocationPickerOpenSource.SORT
                                }
                            }
                        )
                    }
                },
                onError = Timber::w
            )
    }
}
