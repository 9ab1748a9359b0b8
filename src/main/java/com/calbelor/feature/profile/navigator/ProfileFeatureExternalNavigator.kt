/*
 * Declares the navigation actions the profile feature needs from outside it: developer settings,
 * login, the rate-us dialog, logout and restarting search.
 */
package com.calbelor.feature.profile.navigator

import com.calbelor.core.auth.processor.AuthProcessor
import com.calbelor.core.rateus.config.RateUsConfig
import io.reactivex.Completable

interface ProfileFeatureExternalNavigator {
    fun openDeveloperScreen()
    fun openLoginScreen(processor: AuthProcessor)
    fun openRateUsDialog(config: RateUsConfig)
    fun requestLogout(networkCode: String): Completable
    fun restartSearch()
}
