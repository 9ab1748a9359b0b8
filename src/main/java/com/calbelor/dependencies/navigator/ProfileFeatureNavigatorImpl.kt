/*
 * Builds the profile feature's navigator from four screen navigators through Kotlin interface
 * delegation, forwarding each call to the injected navigator of the matching type.
 */
package com.calbelor.dependencies.navigator

import com.calbelor.feature.profile.navigator.ProfileFeatureExternalNavigator
import com.calbelor.navigator.AuthScreenNavigator
import com.calbelor.navigator.DeveloperScreenNavigator
import com.calbelor.navigator.RateUsScreenNavigator
import com.calbelor.navigator.SearchStarterNavigator

import javax.inject.Inject
import javax.inject.Singleton

/**
 * If two delegated interfaces declared the same member, Kotlin would require an explicit override
 * in this empty body.
 */
@Singleton
class ProfileFeatureNavigatorImpl @Inject constructor(
    authScreenNavigator: AuthScreenNavigator,
    developerScreenNavigator: DeveloperScreenNavigator,
    rateUsScreenNavigator: RateUsScreenNavigator,
    searchRestarterNavigator: SearchStarterNavigator,
) : ProfileFeatureExternalNavigator,
    AuthScreenNavigator by authScreenNavigator,
    DeveloperScreenNavigator by developerScreenNavigator,
    RateUsScreenNavigator by rateUsScreenNavigator,
    SearchStarterNavigator by searchRestarterNavigator
