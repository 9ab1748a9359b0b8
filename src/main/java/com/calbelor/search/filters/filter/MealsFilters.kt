/*
 * Offers one meal filter for each of five fixed meal types and matches a proposal if any enabled
 * one does. Each child checks its own availability against the same offer list.
 */
package com.calbelor.search.filters.filter

import com.calbelor.api.model.Proposal
import com.calbelor.api.model.Proposal.MealType
import com.ixdelia.filters.serialization.base.SerializableFilterGroup

class MealsFilters : SerializableFilterGroup<Proposal, MealsFilter>() {

    override val tag: String = "MEALS_FILTERS"

    override fun match(item: Proposal): Boolean {
        // Because the children use a rank threshold, OR-ing several enabled filters gives the same
        // result as the one with the lowest rank alone.
        return enabledFilters().any { it.match(item) }
    }

    companion object Initializer {
        fun init(filter: MealsFilters, offers: List<Proposal>) {
            // The list order sets the order of the children. Their tags are the meal type enum
            // names, which stay unique as long as this list has no repeats.
            filter.items = listOf(
                MealsFilter(MealType.ULTRA_ALL_INCLUSIVE, offers),
                MealsFilter(MealType.ALL_INCLUSIVE, offers),
                MealsFilter(MealType.FULL_BOARD, offers),
                MealsFilter(MealType.HALF_BOARD, offers),
                MealsFilter(MealType.BREAKFAST, offers)
            )
        }
    }
}
