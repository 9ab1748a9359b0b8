/*
 * Merges the latest cluster result with the current selection into the full map view model. It
 * builds the general view from the priced hotels, the destination location and a value read from
 * the distance filter. It also rebuilds the selected item so that it carries fresh favorite states
 * from the interactor.
 */
package com.calbelor.ui.screen.search.map.interactor

import cyvatix.common.filters.base.Filter
import com.calbelor.sdk.model.params.DestinationData
import com.calbelor.ui.screen.search.map.ResultsMapModel.ViewModel
import com.calbelor.utils.kotlin.toLatLng
import io.reactivex.functions.BiFunction

class FullViewModelCombiner<T1, T2, R>(private val interactor: ResultsMapInteractor) : BiFunction<T1, T2, R> {

    override fun apply(t1: T1, t2: T2): R {
        var currentSelectedItem = t2 as ViewModel.SelectedItem

        val (hotelsWithPriceClusters, hotelsWithoutPriceClusters, unclusteredItems, hotelsWithPriceItems) =
            t1 as ResultsClusterer.ClusterResult
        val location = interactor.searchParams.destinationData.location.toLatLng()
        // Only a hotel destination reads the filter. In that case filters must be non-null or
        // checkNotNull throws IllegalStateException, and a missing distance gives 0.0.
        val maxPrice = if (interactor.searchParams.destinationData is DestinationData.Hotel) {
            checkNotNull(interactor.filtersRepository.filters).distanceFilter.params?.distance ?: 0.0
        } else {
            0.0
        }
        val generalView = ViewModel.GeneralView(hotelsWithPriceItems, location, maxPrice)

        // The selection is re-mapped so that favorite changes show without reselecting; None
        // passes through unchanged.
        currentSelectedItem = when (currentSelectedItem) {
            is ViewModel.SelectedItem.Cluster -> {
                val withUpdatedFavoriteStates = currentSelectedItem.data.map { mapItem ->
                    interactor.updateFavoriteState(mapItem)
                }
                ViewModel.SelectedItem.Cluster(withUpdatedFavoriteStates)
            }
            is ViewModel.SelectedItem.Item -> ViewModel.SelectedItem.Item(
                interactor.updateFavoriteState(currentSelectedItem.data)
            )
            is ViewModel.SelectedItem.None -> currentSelectedItem
        }

        // priceFilterAvailable is false only when the price filter's state is NOT_AVAILABLE, so
        // null filters count as available.
        return ViewModel.FullModel(
            hotelsWithPriceClusters,
            hotelsWithoutPriceClusters,
            unclusteredItems,
            generalView,
            currentSelectedItem,
            priceFilterAvailable = interactor.filtersRepository.filters?.priceFilter?.state != Filter.State.NOT_AVAILABLE
        ) as R
    }
}
