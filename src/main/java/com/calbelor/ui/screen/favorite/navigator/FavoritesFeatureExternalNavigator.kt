/*
 * Declares how the favorites feature asks outside code to open the search form.
 */
package com.calbelor.ui.screen.favorite.navigator

import com.calbelor.sdk.model.SearchParams

interface FavoritesFeatureExternalNavigator {

    fun openSearchForm(searchParams: SearchParams?, fromBack: Boolean)
}
