/*
 * Bundles a hotel with how its screen was opened and the search that found it, deriving the hotel
 * id and whether it came from results.
 */
package com.calbelor.ui.screen.hotel.main

import com.calbelor.api.model.SearchInfo
import com.calbelor.sdk.model.GodHotel
import com.calbelor.sdk.model.SearchParams
import com.calbelor.ui.screen.hotel.analytics.HotelScreenOpenInfo
import com.calbelor.ui.screen.hotel.analytics.HotelSource

data class HotelScreenInitialData(
    val hotelData: GodHotel,
    val openInfo: HotelScreenOpenInfo,
    val searchParams: SearchParams,
    val searchInfo: SearchInfo,
    val isFiltered: Boolean = false
) {
    val hotelId = hotelData.hotel.id
    /**
     * True for every source except Favorites; set in the class body, so it is left out of equals
     * and copy.
     */
    val fromResults = openInfo.source != HotelSource.Favorites
}
