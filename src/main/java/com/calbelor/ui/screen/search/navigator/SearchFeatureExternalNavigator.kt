/*
 * Declares the navigation calls the search feature needs from outside: showing and closing a
 * rate-us dialog and opening the search form.
 */
package com.calbelor.ui.screen.search.navigator

import com.calbelor.core.rateus.config.RateUsConfig
import com.calbelor.sdk.model.SearchParams

interface SearchFeatureExternalNavigator {

    fun openRateUsDialog(rateUsConfig: RateUsConfig)

    fun closeRateUsDialog()

    fun openSearchForm(searchParams: SearchParams?, isRoot: Boolean)
}
