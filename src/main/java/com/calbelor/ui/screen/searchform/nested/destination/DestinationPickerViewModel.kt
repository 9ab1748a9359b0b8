/*
 * Lists the display states of the destination picker as a closed set: empty, an error with a
 * reason, history plus suggested cities, or autocomplete results grouped into cities, hotels,
 * airports and points of interest.
 */
package com.calbelor.ui.screen.searchform.nested.destination

import com.calbelor.sdk.model.params.DestinationData

sealed class DestinationPickerViewModel {
    object Empty : DestinationPickerViewModel()
    data class Error(val reason: String) : DestinationPickerViewModel()

    data class DefaultContent(
        val history: List<DestinationData>,
        val locations: List<DestinationData.City>
    ) : DestinationPickerViewModel()

    data class AutoCompleteContent(
        val cities: List<DestinationData.City>,
        val hotels: List<DestinationData.Hotel>,
        val airports: List<DestinationData.Poi>,
        val pois: List<DestinationData.Poi>
    ) : DestinationPickerViewModel()
}
