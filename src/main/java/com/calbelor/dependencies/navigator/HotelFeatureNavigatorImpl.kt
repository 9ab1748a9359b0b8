package com.calbelor.dependencies.navigator

import com.calbelor.navigator.SearchFormScreenNavigator
import com.calbelor.ui.screen.hotel.navigator.HotelFeatureExternalNavigator

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Calls are forwarded to the injected SearchFormScreenNavigator; this class adds no logic of its
 * own.
 */
@Singleton
class HotelFeatureNavigatorImpl @Inject constructor(
    searchFormScreenNavigator: SearchFormScreenNavigator,
) : HotelFeatureExternalNavigator, SearchFormScreenNavigator by searchFormScreenNavigator
