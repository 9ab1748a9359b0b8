/*
 * Matches proposals that can be paid later; params starts at the global flag, and availability
 * comes from the shared payment-filter check.
 */
package com.calbelor.ui.screen.hotel.offers.filters.filter

import com.calbelor.api.model.Proposal

internal class OfferPaymentAtHotelFilter(
    items: List<Proposal>,
    isEnabledGlobally: Boolean
) : OfferPaymentFilter(
    items, isEnabledGlobally
) {


    init {
        params = isEnabledGlobally
    }

    override fun match(item: Proposal): Double {
        return if (
            item.options.payLater
        ) 1.0 else 0.0
    }
}
