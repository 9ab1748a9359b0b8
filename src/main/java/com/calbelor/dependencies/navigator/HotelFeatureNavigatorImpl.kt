/*
 * Bridges the hotel feature's navigator contract to the shared search-form screen navigator.
 */
package com.calbelor.dependencies.navigator

import com.calbelor.navigator.SearchFormScreenNavigator
import com.calbelor.sdk.model.SearchParams
import com.calbelor.ui.screen.hotel.di.dependencies.HotelFeatureExternalNavigator

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HotelFeatureNavigatorImpl @Inject constructor(
    private val searchFormScreenNavigator: SearchFormScreenNavigator,
) : HotelFeatureExternalNavigator {

    /**
     * Passes both arguments through unchanged and returns whatever the screen navigator returns,
     * so the meaning of updateExisting is decided entirely there.
     */
    override fun openSearchForm(searchParams: SearchParams, updateExisting: Boolean) =
        searchFormScreenNavigator.openSearchForm(searchParams, updateExisting)
}
