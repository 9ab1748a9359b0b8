/*
 * Creates one vibe child filter per badge, keeping the badges' order; an empty badge list leaves
 * no children.
 */
package com.calbelor.core.filters.filter.initializer

import com.calbelor.api.model.Badge
import com.calbelor.core.filters.filter.VibeFilter
import com.calbelor.core.filters.filter.VibeFilters

object VibeFiltersInitializer {
    fun init(filter: VibeFilters, vibeBadges: List<Badge>) {
        filter.childFilters = vibeBadges.map(::VibeFilter)
    }
}
