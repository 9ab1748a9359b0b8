/*
 * Copies each received flag into the analytics data's offersFilterViewAll value.
 */
package com.calbelor.ui.screen.hotel.offers.filters

import io.reactivex.functions.Consumer

class DisableGlobalFiltersConsumer(
    private val interactor: OffersFilterInteractor
) : Consumer<Boolean> {

    override fun accept(disable: Boolean) {
        interactor.hotelAnalyticsData.offersFilterViewAll.set(disable)
    }
}
