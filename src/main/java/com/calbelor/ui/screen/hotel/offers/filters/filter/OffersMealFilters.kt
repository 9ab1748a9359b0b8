/*
 * Meal filter group that counts as initial when each child's isEnabled equals its
 * isEnabledGlobally. It scores a proposal with anyMatch over its meal children.
 */
package com.calbelor.ui.screen.hotel.offers.filters.filter

import com.calbelor.api.model.Proposal

class OffersMealFilters : OffersGroupFilters<OfferMealsFilter>() {
    override fun isInInitialState(): Boolean {
        return childFilters.all { it.isEnabledGlobally == it.isEnabled }
    }

    override fun match(item: Proposal): Double {
        return anyMatch(item)
    }
}
