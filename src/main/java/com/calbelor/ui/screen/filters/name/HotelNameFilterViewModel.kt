package com.calbelor.ui.screen.filters.name

/**
 * Row state: the filter is unavailable, or it is available with its current hotel name, which may
 * be empty.
 */
sealed class HotelNameFilterViewModel {
    object NotInitialized : HotelNameFilterViewModel()
    data class Initialized(val hotelName: String) : HotelNameFilterViewModel()
}
