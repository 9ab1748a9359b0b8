/*
 * Lets the hotel feature ask outside code to open the search form.
 */
package com.calbelor.ui.screen.hotel.di.dependencies

import com.calbelor.sdk.model.SearchParams

interface HotelFeatureExternalNavigator {

    fun openSearchForm(searchParams: SearchParams, updateExisting: Boolean)
}
