/*
 * Holds the data to open a hotel screen; fromResults is true for every source except Favorites.
 */
package com.calbelor.core.hotel

data class HotelScreenInitialData(
    val hotelId: Int,
    val source: HotelSource,
    val position: Int = 0,
    val photoPosition: Int = 0,
    val isFiltered: Boolean = false,
) {
    val fromResults = source != HotelSource.Favorites
}
