/*
 * Turns one picker session into a single result: on attach it gives the view its starting
 * location, then maps each view action onto the SingleEmitter. A chosen point becomes a success
 * value, and cancel becomes an IllegalStateException error, so the caller sees cancellation as a
 * failure. The subscription lasts until detach, so every attach re-seeds the view and subscribes
 * again.
 */
package com.calbelor.feature.locationpicker

import cyvatix.common.mvp.presenter.BasePresenter
import com.calbelor.feature.locationpicker.LocationPickerView.ViewAction
import com.ixdelia.maps.model.LatLng
import io.reactivex.SingleEmitter
import timber.log.Timber

class LocationPickerPresenter(
    private val initialData: LocationPickerInitialData,
    private val resultEmitter: SingleEmitter<LatLng>
) : BasePresenter<LocationPickerView>() {

    override fun attachView(view: LocationPickerView) {
        super.attachView(view)
        view.bindInitialLocation(initialData.location)
        view.viewActions.subscribeUntilDetach(
            onNext = { action ->
                when (action) {
                    is ViewAction.OnCancelled -> {
                        resultEmitter.onError(IllegalStateException("Point selection cancelled"))
                    }
                    is ViewAction.OnLocationChosen -> {
                        resultEmitter.onSuccess(action.location)
                    }
                }
            },
            onError = {
                Timber.w(it)
            }
        )
    }
}
