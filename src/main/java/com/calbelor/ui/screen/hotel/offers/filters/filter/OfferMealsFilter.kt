/*
 * Filters proposals by meal type. A proposal matches when its meal ranks at least as high as the
 * chosen one, but the filter is offered only when some proposal has exactly that meal.
 */
package com.calbelor.ui.screen.hotel.offers.filters.filter

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.base.FilterWithoutParams
import com.calbelor.api.model.Proposal

class OfferMealsFilter(
    val meal: Proposal.MealType,
    items: List<Proposal>,
    val isEnabledGlobally: Boolean,
) : FilterWithoutParams<Proposal>(), OffersFilter {

    override fun isInInitialState(): Boolean {
        // The filter counts as initial while its enabled state still equals the global default.
        return isEnabledGlobally == isEnabled
    }

    override fun match(item: Proposal) =
        if (item.options.mealType.rank >= meal.rank) 1.0 else 0.0

    init {
        params = isEnabledGlobally
        state = if (items.any { it.options.mealType == meal }) {
            Filter.State.AVAILABLE
        } else {
            Filter.State.NOT_AVAILABLE
        }
    }
}
