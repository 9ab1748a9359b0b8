/*
 * Creates five meal filters over the same offers, in the order ultra all inclusive, all inclusive,
 * full board, half board, breakfast. The group's state is not set here.
 */
package com.calbelor.core.filters.filter.initializer

import com.calbelor.api.model.Proposal
import com.calbelor.core.filters.filter.MealsFilter
import com.calbelor.core.filters.filter.MealsFilters

object MealsFiltersInitializer {

    fun init(filter: MealsFilters, offers: List<Proposal>) {
        filter.childFilters = listOf(
            MealsFilter(Proposal.MealType.ULTRA_ALL_INCLUSIVE, offers),
            MealsFilter(Proposal.MealType.ALL_INCLUSIVE, offers),
            MealsFilter(Proposal.MealType.FULL_BOARD, offers),
            MealsFilter(Proposal.MealType.HALF_BOARD, offers),
            MealsFilter(Proposal.MealType.BREAKFAST, offers),
        )
    }
}
