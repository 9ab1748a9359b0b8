/*
 * Payment filter group that is initial when each child's isEnabled equals its isEnabledGlobally.
 * Unlike the meal group, it scores a proposal with smallestMatch across its payment children.
 */
package com.calbelor.ui.screen.hotel.offers.filters.filter

import com.calbelor.api.model.Proposal

class OffersPaymentFilters : OffersGroupFilters<OfferPaymentFilter>() {
    override fun isInInitialState(): Boolean {
        return childFilters.all { it.isEnabledGlobally == it.isEnabled }
    }

    override fun match(item: Proposal): Double {
        return smallestMatch(item)
    }
}
