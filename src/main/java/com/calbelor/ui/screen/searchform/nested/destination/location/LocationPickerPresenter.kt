/*
 * Writes each coordinate picked in the view into the shared search-form data as a map-point
 * destination, then has the router return to the search form.
 */
package com.calbelor.ui.screen.searchform.nested.destination.location

import com.calbelor.ui.screen.searchform.nested.SearchFormRouter
import com.calbelor.ui.screen.searchform.nested.data.DestinationData
import com.calbelor.ui.screen.searchform.nested.data.DestinationType
import com.calbelor.ui.screen.searchform.nested.interactor.SearchFormDataInteractor
import cyvatix.common.mvp.presenter.BasePresenter

import javax.inject.Inject

class LocationPickerPresenter @Inject constructor(
    private val dataInteractor: SearchFormDataInteractor,
    private val router: SearchFormRouter,
) : BasePresenter<LocationPickerView>() {

    override fun attachView(view: LocationPickerView) {
        super.attachView(view)
        // The subscription lasts until detach. The data is updated before navigating back, so the
        // form already sees the new MAP_POINT destination when it reappears.
        subscribeUntilDetach(view.observePickedLocation()) {
            dataInteractor.updateData(
                DestinationData.MapPoint(
                    type = DestinationType.MAP_POINT,
                    location = it,
                ),
            )
            router.returnToSearchForm()
        }
    }
}
