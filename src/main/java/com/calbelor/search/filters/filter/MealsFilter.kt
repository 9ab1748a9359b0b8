/*
 * Filters proposals by meal plan, with the meal type's enum name as the tag. Availability needs an
 * exact match, while matching accepts any plan of equal or higher rank.
 */
package com.calbelor.search.filters.filter

import com.calbelor.api.model.Proposal
import com.calbelor.api.model.Proposal.MealType
import com.ixdelia.filters.base.Filter.State
import com.ixdelia.filters.serialization.base.SerializableFilterWithoutParams

class MealsFilter(
    val meal: MealType,
    items: List<Proposal>,
) : SerializableFilterWithoutParams<Proposal>() {

    override val tag: String = meal.name

    override var state: State = State.NOT_AVAILABLE

    init {
        // The filter is available only if some proposal has exactly this meal type.
        state = if (items.any { it.options.mealType == meal }) {
            State.AVAILABLE
        } else {
            State.NOT_AVAILABLE
        }
    }

    override fun match(item: Proposal): Boolean {
        // If this meal's rank were 2, a proposal ranked 3 or 2 would match and one ranked 1 would
        // not.
        return item.options.mealType.rank >= meal.rank
    }
}
