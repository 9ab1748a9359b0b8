/*
 * Counts the hotels lying strictly closer to the visible bounds' center than the circle radius,
 * and wraps that count as FilteredHotelsCount.
 */
package com.calbelor.ui.screen.filters.distance.locationpicker

import com.calbelor.sdk.model.GodHotel
import com.calbelor.utils.kotlin.simpleDistanceTo
import io.reactivex.functions.BiFunction

class HotelsCountCombiner<T1, T2, R> : BiFunction<T1, T2, R> {
    override fun apply(t1: T1, t2: T2): R {
        // Both inputs are cast, so combineLatest must supply a camera change first and a hotel
        // list second.
        val cameraChange = t1 as LocationPickerView.ViewAction.OnCameraChange
        val hotels = t2 as List<GodHotel>
        return hotels.filter {
            it.hotel.coordinates.simpleDistanceTo(cameraChange.bounds.center) < cameraChange.circleRadius
        }.size.let(LocationPickerView.ViewModel::FilteredHotelsCount) as R
    }
}
