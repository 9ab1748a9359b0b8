/*
 * Declares one hook that opens the search form, given nullable parameters and a from-back flag.
 */
package com.calbelor.ui.screen.hotel.navigator

import com.calbelor.sdk.model.SearchParams

interface HotelFeatureExternalNavigator {

    fun openSearchForm(searchParams: SearchParams?, fromBack: Boolean)
}
