/*
 * Drives the location picker. Search results are filtered by everything except distance, and a
 * shared quad tree of priced points is kept in step with them. Camera actions from the view then
 * become one merged stream of camera position, radius label, clustered map items and in-circle
 * hotel count. Applying or resetting writes the shared distance filter and, when relevant, the
 * sort.
 */
package com.calbelor.ui.screen.filters.distance.locationpicker

import com.calbelor.core.email.applyFilters
import com.calbelor.core.filters.Filters
import com.calbelor.core.filters.Sort
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.GodHotel
import com.calbelor.sdk.model.Search
import com.calbelor.utils.DistanceFormatter
import com.calbelor.utils.kotlin.toLatLng
import com.ixdelia.maps.clustering.algorithm.SpacePartitioningAlgorithm
import com.ixdelia.maps.clustering.quadtree.QuadTree
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import java.util.concurrent.atomic.AtomicReference
import com.calbelor.core.filters.DistanceTarget
import com.calbelor.utils.kotlin.toCoordinates
import com.ixdelia.maps.model.LatLng
import com.ixdelia.maps.model.LatLngBounds
import io.reactivex.functions.BiFunction

class LocationPickerInteractor(
    val openSource: LocationPickerOpenSource,
    val searchRepository: SearchRepository,
    val distanceFormatter: DistanceFormatter,
    val profilePreferences: ProfilePreferences,
    val filters: Filters,
    val sort: Sort
) {
    /**
     * Holds every filtered hotel. The init consumer rebuilds it and MapItemsFunction clusters it,
     * so it always reflects the last distinct result list.
     */
    val quadTree = QuadTree<LocationPickerView.MapItem>(4)
    val clusteringAlgorithm = SpacePartitioningAlgorithm<LocationPickerView.MapItem>(1)
    val filteredResults: Observable<List<GodHotel>>

    init {
        // apply every filter except the distance one and rebuild the quad tree whenever the results change
        filteredResults = searchRepository.searchStream.ofType(Search.Results::class.java)
            .map { it.hotels.applyFilters(filters.childFilters - filters.distanceFilter) }
            .doOnNext(object : Consumer<List<GodHotel>> {
                // Holds the last list that rebuilt the tree. This consumer object is created once,
                // so every subscription to filteredResults shares it.
                val historyRef = AtomicReference<List<GodHotel>>()

                override fun accept(items: List<GodHotel>) {
                    val history = historyRef.get()
                    // An equal list skips the rebuild. viewModel subscribes to filteredResults
                    // three times, so without this check the same results could clear and refill
                    // the tree once per subscription.
                    if (history == null || history != items) {
                        quadTree.clear()
                        items.forEach { quadTree.insert(LocationPickerView.MapItem(it.hotel.coordinates.toLatLng(), it.minPriceOffer?.price)) }
                        historyRef.lazySet(items)
                    }
                }
            })
    }

    /**
     * The camera first fits the hotels; then each camera change brings the hotels on the map and
     * their count inside the circle, and each move or change the radius label.
     */
    fun viewModel(actions: Observable<LocationPickerView.ViewAction>): Observable<LocationPickerView.ViewModel> {
        val cameraChanges = actions.ofType(LocationPickerView.ViewAction.OnCameraChange::class.java)
        // Only the first non-empty list is used, so the camera fits all hotels just once. If every
        // result list is empty, no camera position is emitted.
        val cameraPosition = filteredResults
            .filter { it.isNotEmpty() }
            .firstElement()
            .map { hotels ->
                LocationPickerView.ViewModel.CameraPosition(
                    hotels.fold(LatLngBounds.Builder()) { builder, hotel -> builder.include(hotel.hotel.coordinates.toLatLng()) }.build()
                )
            }
            .toObservable()
        val radiusLabels = Observable.merge(
            cameraChanges.map(CameraChangeRadiusFunction),
            actions.ofType(LocationPickerView.ViewAction.OnCameraMove::class.java).map(CameraMoveRadiusFunction)
        ).map(RadiusLabelFunction(this))
        // The result list is dropped here. Combining with it still re-clusters whenever results
        // change, and because doOnNext sits upstream, the tree is already rebuilt when this fires.
        val mapItems = Observable.combineLatest(cameraChanges, filteredResults, BiFunction { change: LocationPickerView.ViewAction.OnCameraChange, _: List<GodHotel> -> change })
            .map(MapItemsFunction(this))
        // Emits nothing until at least one camera change and one result list have arrived; after
        // that, either side triggers a recount.
        val hotelsCount = Observable.combineLatest(cameraChanges, filteredResults, HotelsCountCombiner<LocationPickerView.ViewAction.OnCameraChange, List<GodHotel>, LocationPickerView.ViewModel>())
        return Observable.merge(cameraPosition, radiusLabels, mapItems, hotelsCount)
    }

    /**
     * The point becomes the distance target with the circle's radius; from sort it also sorts by
     * distance to that point.
     */
    fun applyDistanceFilter(center: LatLng, radius: Float) {
        val target = DistanceTarget.SingleLocation.MapPoint(center.toCoordinates())
        filters.distanceFilter.setParams(radius.toDouble(), target)
        // If the sort is already by distance, its target is replaced by the new point. Any other
        // sort is kept unless the picker was opened from sort.
        if (openSource == LocationPickerOpenSource.SORT || sort.type is Sort.Type.ByDistance) {
            sort.type = Sort.Type.ByDistance(target)
        }
    }

    fun resetDistanceFilter() {
        filters.distanceFilter.reset()
    }
}
