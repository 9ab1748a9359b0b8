/*
 * Side-pane hooks the router calls on tablets.
 */
package com.calbelor.ui.screen.favorite.city

import com.calbelor.ui.screen.hotel.main.HotelFragment

interface CityFavoritesTabletNavigator {

    fun showHotelDetails(fragment: HotelFragment)

    fun clearDetails()
}
