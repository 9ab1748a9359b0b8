/*
 * Lists the external navigators, one per feature, that the navigator component hands out to
 * feature modules.
 */
package com.calbelor.dependencies.navigator

import com.calbelor.feature.profile.navigator.ProfileFeatureExternalNavigator
import com.calbelor.ui.screen.favorite.navigator.FavoritesFeatureExternalNavigator
import com.calbelor.ui.screen.hotel.di.dependencies.HotelFeatureExternalNavigator
import com.calbelor.ui.screen.search.navigator.SearchFeatureExternalNavigator
import com.calbelor.ui.screen.searchform.nested.navigator.SearchFormFeatureExternalNavigator

/**
 * Consumers depend on this interface rather than on the Dagger component itself;
 * FeatureNavigatorComponent.get returns the component typed this way.
 */
interface FeatureNavigatorApi {

    fun searchFeatureNavigator(): SearchFeatureExternalNavigator

    fun searchFormFeatureNavigator(): SearchFormFeatureExternalNavigator

    fun hotelFeatureNavigator(): HotelFeatureExternalNavigator

    fun favoritesFeatureNavigator(): FavoritesFeatureExternalNavigator

    fun profileFeatureNavigator(): ProfileFeatureExternalNavigator
}
