/*
 * Models each row kind the distance target picker list shows, including group titles, which carry
 * no target.
 */
package com.calbelor.ui.screen.filters.distance.targetpicker

import com.calbelor.core.filters.DistanceTarget

sealed class DistanceTargetPickerItemModel {

    object UserLocation : DistanceTargetPickerItemModel()

    data class Poi(val target: DistanceTarget, val locationId: Int = 0) : DistanceTargetPickerItemModel()

    /**
     * Click handling picks by subclass: MapPoint opens the location chooser, and SearchPoint
     * applies its target directly.
     */
    sealed class DestinationPoint(val target: DistanceTarget.SingleLocation) : DistanceTargetPickerItemModel() {
        class MapPoint(target: DistanceTarget.SingleLocation.MapPoint) : DestinationPoint(target)

        class SearchPoint(target: DistanceTarget.SingleLocation.SearchPoint) : DestinationPoint(target)
    }

    data class GroupTitle(val title: String) : DistanceTargetPickerItemModel()
}
