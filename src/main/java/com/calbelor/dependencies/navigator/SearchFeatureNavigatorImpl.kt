/*
 * Composes the search feature's navigator from the rate-us, search-form and search-starter screen
 * navigators, forwarding each call through Kotlin delegation.
 */
package com.calbelor.dependencies.navigator

import com.calbelor.navigator.RateUsScreenNavigator
import com.calbelor.navigator.SearchFormScreenNavigator
import com.calbelor.navigator.SearchStarterNavigator
import com.calbelor.ui.screen.search.navigator.SearchFeatureExternalNavigator

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Scoped to the component, so every request within one FeatureNavigatorComponent gets this same
 * delegating instance.
 */
@Singleton
class SearchFeatureNavigatorImpl @Inject constructor(
    rateUsScreenNavigator: RateUsScreenNavigator,
    searchFormScreenNavigator: SearchFormScreenNavigator,
    searchStarterNavigator: SearchStarterNavigator,
) : SearchFeatureExternalNavigator,
    RateUsScreenNavigator by rateUsScreenNavigator,
    SearchFormScreenNavigator by searchFormScreenNavigator,
    SearchStarterNavigator by searchStarterNavigator
