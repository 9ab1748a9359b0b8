/*
 * Pulls the circle radius out of a camera-move action, so moves also update the radius label.
 */
package com.calbelor.ui.screen.filters.distance.locationpicker

import io.reactivex.functions.Function

object CameraMoveRadiusFunction : Function<LocationPickerView.ViewAction.OnCameraMove, Float> {
    override fun apply(it: LocationPickerView.ViewAction.OnCameraMove): Float {
        return it.circleRadius
    }
}
