/*
 * Reads the interactor's current selection on each new list, so it keeps no state of its own; the
 * interactor holds the selection and clears it.
 */
package com.calbelor.ui.screen.search.map.interactor

import com.calbelor.sdk.model.GodHotel
import com.calbelor.ui.screen.search.map.ResultsMapModel.ViewModel.MapItem
import com.calbelor.ui.screen.search.map.ResultsMapModel.ViewModel.SelectedItem
import io.reactivex.functions.Consumer

/**
 * Drops the selected marker or cluster once a new filtered list no longer holds its hotels.
 */
internal class FilteredHotelsConsumer(
    private val interactor: ResultsMapInteractor
) : Consumer<List<GodHotel>> {

    override fun accept(hotels: List<GodHotel>) {
        // Hotels are matched by id through a hash set, not by object equality.
        val hotelIds = hotels.mapTo(HashSet()) { it.hotel.id }
        // Only item and cluster selections hold hotels; any other selection gives an empty list,
        // so nothing is unselected.
        val selectedHotels = when (val selected = interactor.selectedItemStream.value) {
            is SelectedItem.Item -> listOf(selected.data)
            is SelectedItem.Cluster -> selected.data
            else -> emptyList()
        }.filterIsInstance<MapItem.Hotel>()
        // One missing hotel is enough: a cluster of three with one filtered out is dropped whole.
        if (selectedHotels.any { it.hotelData.hotel.id !in hotelIds }) {
            interactor.unselectMarker()
        }
    }
}
