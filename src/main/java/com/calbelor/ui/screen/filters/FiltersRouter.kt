/*
 * Wraps the app router for the filters screen: closing goes back one step, and each picker is
 * built, tagged with the FILTERS open source and shown as an overlay.
 */
package com.calbelor.ui.screen.filters

import cyvatix.common.navigation.AppRouter
import com.calbelor.ui.screen.filters.distance.locationpicker.LocationPickerFragment
import com.calbelor.ui.screen.filters.distance.locationpicker.LocationPickerOpenSource
import com.calbelor.ui.screen.filters.distance.targetpicker.DistanceTargetPickerFragment
import com.calbelor.ui.screen.filters.distance.targetpicker.DistanceTargetPickerOpenSource
import com.ixdelia.utils.resources.StringProvider

class FiltersRouter(
    val appRouter: AppRouter,
    val stringProvider: StringProvider,
) {

    fun finish() {
        appRouter.back()
    }

    /**
     * The open source is set on the fragment before it is handed to openOverlay, so it is already
     * in place when the picker is shown.
     */
    fun openDistanceTargetPicker() {
        val fragment = DistanceTargetPickerFragment()
        fragment.openSource = DistanceTargetPickerOpenSource.FILTERS
        appRouter.openOverlay(fragment)
    }

    fun openMapPointPicker() {
        val fragment = LocationPickerFragment()
        fragment.openSource = LocationPickerOpenSource.FILTERS
        appRouter.openOverlay(fragment)
    }
}
