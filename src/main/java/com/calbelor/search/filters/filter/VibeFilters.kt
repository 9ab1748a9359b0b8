/*
 * Groups one VibeFilter per vibe badge, and init replaces the items with them. A hotel matches if
 * any enabled badge filter matches it, so none match when none are enabled.
 */
package com.calbelor.search.filters.filter

import com.calbelor.api.model.Badge
import com.calbelor.search.GodHotel
import com.ixdelia.filters.serialization.base.SerializableFilterGroup

class VibeFilters : SerializableFilterGroup<GodHotel, VibeFilter>() {

    override val tag: String = "VIBE_FILTERS"

    override fun match(item: GodHotel): Boolean {
        return enabledFilters().any { it.match(item) }
    }

    companion object Initializer {

        fun init(filter: VibeFilters, vibeBadges: List<Badge>) {
            filter.items = vibeBadges.map { VibeFilter(it) }
        }
    }
}
