/*
 * Defines the contract in which the presenter pushes the starting point into the view and the view
 * reports cancel or a chosen point back as actions.
 */
package com.calbelor.feature.locationpicker

import cyvatix.common.mvp.MvpView
import com.ixdelia.maps.model.LatLng
import io.reactivex.Observable

interface LocationPickerView : MvpView {

    val viewActions: Observable<ViewAction>

    fun bindInitialLocation(initialLocation: LatLng)

    sealed class ViewAction {
        object OnCancelled : ViewAction()
        data class OnLocationChosen(val location: LatLng) : ViewAction()
    }
}
