/*
 * Turns a circle radius into a short distance label in the user's current unit system.
 */
package com.calbelor.ui.screen.filters.distance.locationpicker

import kotlin.math.roundToInt
import io.reactivex.functions.Function

class RadiusLabelFunction(private val interactor: LocationPickerInteractor) : Function<Float, LocationPickerView.ViewModel> {

    override fun apply(it: Float): LocationPickerView.ViewModel {
        // The radius is rounded to the nearest whole number first, so 1499.6 becomes 1500.
        return interactor.distanceFormatter.formatShortWithFirstKmScaledToMeters(it.roundToInt(), interactor.profilePreferences.unitSystem.get())
            .let(LocationPickerView.ViewModel::RadiusLabel)
    }
}
