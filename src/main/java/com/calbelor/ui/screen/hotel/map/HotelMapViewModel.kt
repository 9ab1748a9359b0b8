/*
 * Immutable state passed to HotelMapView.bindTo: the hotel's name and location, every map item,
 * the current selection and a search-by-point flag.
 */
package com.calbelor.ui.screen.hotel.map

import com.calbelor.api.model.Coordinates
import com.calbelor.ui.screen.hotel.Model
import com.calbelor.ui.screen.hotel.map.HotelMapView.MapItem
import com.calbelor.ui.screen.hotel.map.HotelMapView.SelectedItem

data class HotelMapViewModel(
    val hotelName: String,
    val hotelLocation: Coordinates,
    val mapItems: List<MapItem>,
    val selectedItem: SelectedItem,
    val searchByPoint: Boolean
) : Model()
