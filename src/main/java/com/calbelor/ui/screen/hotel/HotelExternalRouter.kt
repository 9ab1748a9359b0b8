/*
 * Contract for opening the hotel screen and handling its back navigation.
 */
package com.calbelor.ui.screen.hotel

import com.calbelor.ui.screen.hotel.main.HotelScreenInitialData

interface HotelExternalRouter {
    fun openHotel(initialData: HotelScreenInitialData)
    fun handleHotelBackPressed()
}
