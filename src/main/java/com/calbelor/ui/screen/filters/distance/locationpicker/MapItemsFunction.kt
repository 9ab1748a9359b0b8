/*
 * Turns a camera change into the markers to show by clustering the shared quad tree over the
 * visible bounds. One item is kept per cluster.
 */
package com.calbelor.ui.screen.filters.distance.locationpicker

import io.reactivex.functions.Function

class MapItemsFunction(private val interactor: LocationPickerInteractor) : Function<LocationPickerView.ViewAction.OnCameraChange, LocationPickerView.ViewModel> {

    override fun apply(change: LocationPickerView.ViewAction.OnCameraChange): LocationPickerView.ViewModel {
        // Zoom is truncated to a whole level, so 12.7 becomes 12.0. A null price counts as
        // Double.MAX_VALUE.
        val clusters = interactor.clusteringAlgorithm.cluster(interactor.quadTree, change.bounds, change.zoom.toInt().toFloat())
        // Pick the cheapest item of each non-empty cluster
        val nonEmptyClusterItems = clusters.mapNotNull { cluster ->
            cluster.items.minByOrNull { it.price ?: Double.MAX_VALUE }
        }

        return LocationPickerView.ViewModel.MapItems(nonEmptyClusterItems)
    }
}
