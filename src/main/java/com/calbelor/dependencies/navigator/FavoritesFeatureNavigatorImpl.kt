/*
 * Adapts the shared search-form screen navigator to the favorites feature's navigator contract by
 * delegating every SearchFormScreenNavigator call to the injected instance.
 */
package com.calbelor.dependencies.navigator

import com.calbelor.navigator.SearchFormScreenNavigator
import com.calbelor.ui.screen.favorite.navigator.FavoritesFeatureExternalNavigator

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FavoritesFeatureNavigatorImpl @Inject constructor(
    searchFormScreenNavigator: SearchFormScreenNavigator,
) : FavoritesFeatureExternalNavigator, SearchFormScreenNavigator by searchFormScreenNavigator
