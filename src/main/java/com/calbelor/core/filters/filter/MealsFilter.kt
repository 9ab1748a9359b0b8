/*
 * Filters proposals by a minimum meal type. It is AVAILABLE only when some proposal has exactly
 * this meal type, yet it matches any proposal at this rank or higher.
 */
package com.calbelor.core.filters.filter

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterWithoutParams
import com.calbelor.api.model.Proposal

class MealsFilter(val meal: Proposal.MealType, items: List<Proposal>) :
    SerializableFilterWithoutParams<Proposal>() {
    
    override val tag = meal.name
    override var state: Filter.State =
        if (items.any { it.options.mealType == meal }) Filter.State.AVAILABLE else Filter.State.NOT_AVAILABLE
    
    /**
     * Example: a filter for a meal of rank 1 also accepts a proposal whose meal has rank 2.
     */
    override fun match(item: Proposal): Double =
        if (item.options.mealType.rank >= meal.rank) 1.0 else 0.0
}
