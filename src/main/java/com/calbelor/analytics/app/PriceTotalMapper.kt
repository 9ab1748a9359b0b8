/*
 * Maps the price-display toggle to an analytics value and to the price-total preference-changed
 * event.
 */
package com.calbelor.analytics.app

import cyvatix.common.statistics.propertytracker.params.ProfileParams
import io.reactivex.functions.Function

class PriceTotalMapper(
        private val interactor: AppAnalyticsInteractor
) : Function<Boolean, AppAnalyticsEvent> {

    override fun apply(perNightChecked: Boolean): AppAnalyticsEvent {
        // A value of true stores NIGHT and false stores TOTAL. The stored value is updated before
        // the event is returned.
        interactor.analyticsData.priceDisplay.set(interactor.run {
            if (perNightChecked) ProfileParams.HotelsPriceDisplay.NIGHT else ProfileParams.HotelsPriceDisplay.TOTAL
        })

        return AppAnalyticsEvent.PreferenceChangedPriceTotal
    }
}
