/*
 * Satisfies the search-form feature's navigator contract by delegating every
 * LocationPickerScreenNavigator call to the injected location picker navigator.
 */
package com.calbelor.dependencies.navigator

import com.calbelor.navigator.LocationPickerScreenNavigator
import com.calbelor.ui.screen.searchform.nested.navigator.SearchFormFeatureExternalNavigator

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SearchFormFeatureNavigatorImpl @Inject constructor(
    locationPickerScreenNavigator: LocationPickerScreenNavigator,
) : SearchFormFeatureExternalNavigator, LocationPickerScreenNavigator by locationPickerScreenNavigator
