package com.calbelor.feature.favorites.di

import androidx.fragment.app.Fragment
import com.calbelor.core.hotel.HotelExternalRouter
import com.calbelor.core.hotel.HotelScreenInitialData
import com.calbelor.sdk.model.SearchParams

/**
 * Lets the favorites feature build the hotel screen and open the search form through navigators
 * supplied from outside the feature.
 */
interface FavoritesFeatureExternalNavigator {

    fun createHotelScreen(initialData: HotelScreenInitialData, router: HotelExternalRouter): Fragment

    fun openSearchForm(searchParams: SearchParams?, fromBack: Boolean)
}
