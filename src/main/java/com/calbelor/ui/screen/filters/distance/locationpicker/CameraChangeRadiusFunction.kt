/*
 * Pulls the circle radius out of a camera-change action so it can feed the radius-label stream.
 */
package com.calbelor.ui.screen.filters.distance.locationpicker

import io.reactivex.functions.Function

object CameraChangeRadiusFunction : Function<LocationPickerView.ViewAction.OnCameraChange, Float> {
    override fun apply(it: LocationPickerView.ViewAction.OnCameraChange): Float {
        return it.circleRadius
    }
}
