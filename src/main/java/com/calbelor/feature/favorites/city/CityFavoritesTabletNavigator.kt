/*
 * A tablet host implements this to show or clear the hotel detail fragment.
 */
package com.calbelor.feature.favorites.city

import androidx.fragment.app.Fragment

interface CityFavoritesTabletNavigator {

    fun showHotelDetails(fragment: Fragment)

    fun clearDetails()

}
