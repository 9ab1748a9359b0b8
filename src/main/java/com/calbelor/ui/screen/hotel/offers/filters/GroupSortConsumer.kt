/*
 * Records the chosen offer grouping in analytics data, turning the type into the stored form with
 * the field's own serialize before setting it.
 */
package com.calbelor.ui.screen.hotel.offers.filters

import com.calbelor.ui.screen.hotel.offers.filters.filter.OffersGroupSort

import io.reactivex.functions.Consumer

class GroupSortConsumer(
    private val interactor: OffersFilterInteractor
) : Consumer<OffersGroupSort.Type> {

    override fun accept(type: OffersGroupSort.Type) {
        val offersFilterGroup = interactor.hotelAnalyticsData.offersFilterGroup
        offersFilterGroup.set(offersFilterGroup.serialize(type))
    }
}
