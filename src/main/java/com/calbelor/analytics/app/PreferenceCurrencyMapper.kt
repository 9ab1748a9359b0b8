/*
 * Stores a selected currency code in analytics data and maps it to the currency-preference-changed
 * event.
 */
package com.calbelor.analytics.app

import io.reactivex.functions.Function

class PreferenceCurrencyMapper(
    private val interactor: AppAnalyticsInteractor
) : Function<String, AppAnalyticsEvent> {

    override fun apply(currencyCode: String): AppAnalyticsEvent {
        interactor.analyticsData.currency.set(currencyCode)
        return AppAnalyticsEvent.PreferenceChangedCurrency
    }
}
