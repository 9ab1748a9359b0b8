/*
 * Defines the contract for the results map screen. The view emits user actions as an Observable
 * and renders a ViewModel. It also takes commands for camera moves, dialogs and the my-location
 * button. Interactor declares no members.
 */
package com.calbelor.ui.screen.search.map

import com.calbelor.ui.screen.search.map.ResultsMapModel.ViewAction
import com.calbelor.ui.screen.search.map.ResultsMapModel.ViewModel
import com.ixdelia.maps.clustering.Cluster
import com.ixdelia.maps.model.LatLng
import cyvatix.common.mvp.MvpView
import com.ixdelia.utils.BuildInfo

import io.reactivex.Observable

interface ResultsMapContract {

    interface Interactor

    interface View : MvpView {

        fun viewActions(): Observable<ViewAction>

        fun bindTo(model: ViewModel)

        fun setMyLocationButtonState(enabled: Boolean)

        fun showLocationChangedDialog()

        fun showLocationPermissionDialog(buildInfo: BuildInfo)

        fun moveCameraToShowUserLocation(position: LatLng, showOnMap: Boolean)

        fun showUserLocationUnavailable()

        /**
         * The out projection accepts a cluster of any MapItem subtype.
         */
        fun moveCameraToSplitCluster(cluster: Cluster<out ViewModel.MapItem>)

        fun moveCameraToPosition(position: LatLng)
    }
}
