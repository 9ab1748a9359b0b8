/*
 * Contract for opening a hotel screen and handling its back press.
 */
package com.calbelor.core.hotel

interface HotelExternalRouter {
    fun openHotel(initialData: HotelScreenInitialData)
    fun handleHotelBackPressed()
}
