/*
 * Sends the search form to a map point picker and writes the picked point back into the form data.
 * openMapPointPicker starts the picker at the current destination location. A successful result
 * becomes a MAP_POINT destination handed to the data interactor, after which all overlays are
 * closed. Each picker subscription is added to the shared disposable, so disposing it drops a
 * pending result.
 */
package com.calbelor.ui.screen.searchform.nested

import cyvatix.common.navigation.AppRouter
import com.calbelor.api.model.Coordinates
import com.calbelor.sdk.model.params.DestinationData
import com.calbelor.sdk.model.params.DestinationType
import com.calbelor.ui.screen.searchform.nested.interactor.SearchFormDataInteractor
import com.calbelor.ui.screen.searchform.nested.navigator.SearchFormFeatureExternalNavigator
import com.calbelor.utils.kotlin.toLatLng
import com.ixdelia.maps.model.LatLng
import com.ixdelia.utils.resources.StringProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class SearchFormRouter(
    val component: SearchFormFeatureComponent,
    val router: AppRouter,
    val strings: StringProvider,
    val externalNavigator: SearchFormFeatureExternalNavigator,
    val dataInteractor: SearchFormDataInteractor
) {
    /**
     * Holds the picker subscriptions so they can be disposed together.
     */
    val disposable = CompositeDisposable()

    fun openMapPointPicker() {
        val initialLocation = dataInteractor.searchParams.destinationData.location
        // onError is empty, so a failed pick leaves both the stored destination and the open
        // overlays as they were.
        externalNavigator
            .openLocationPicker(initialLocation.toLatLng())
            .subscribeBy(
                onError = {},
                onSuccess = ::processLocationPickerResult
            )
            .addTo(disposable)
    }

    /**
     * Order matters here: the destination is stored before the overlays close.
     */
    private fun processLocationPickerResult(latLng: LatLng) {
        val destinationData = DestinationData.MapPoint(
            type = DestinationType.MAP_POINT,
            location = Coordinates(latLng.latitude, latLng.longitude)
        )
        dataInteractor.updateData(destinationData)
        router.closeAllOverlays()
    }
}
