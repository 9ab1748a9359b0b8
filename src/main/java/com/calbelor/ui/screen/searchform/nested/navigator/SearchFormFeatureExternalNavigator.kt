/*
 * Declares one call that maps a LatLng to a Single emitting a LatLng.
 */
package com.calbelor.ui.screen.searchform.nested.navigator

import com.ixdelia.maps.model.LatLng
import io.reactivex.Single

interface SearchFormFeatureExternalNavigator {

    fun openLocationPicker(location: LatLng): Single<LatLng>
}
