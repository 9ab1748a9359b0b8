/*
 * Holds the live-stage property-type filters and ORs together the enabled ones. initLive builds
 * all four categories from the given hotels. initFinal empties the group, which leaves nothing for
 * PropertyTypeFinalFilters.initFinal to copy flags from.
 */
package com.calbelor.search.filters.filter

import com.calbelor.search.GodHotel
import com.ixdelia.filters.serialization.base.SerializableFilterGroup

class PropertyTypeLiveFilters : SerializableFilterGroup<GodHotel, PropertyTypeLiveFilter>() {

    override val tag = "PROPERTY_TYPE_LIVE_FILTERS"

    override fun match(item: GodHotel): Boolean {
        // With no filter enabled, any returns false and no hotel passes.
        return enabledFilters().any { it.match(item) }
    }

    companion object Initializer {

        fun initLive(filter: PropertyTypeLiveFilters, items: List<GodHotel>) {
            filter.items = listOf(
                PropertyTypeLiveFilter.ApartmentFilter(items),
                PropertyTypeLiveFilter.HostelFilter(items),
                PropertyTypeLiveFilter.HotelFilter(items),
                PropertyTypeLiveFilter.VillaFilter(items)
            )
        }

        fun initFinal(filter: PropertyTypeLiveFilters) {
            filter.items = emptyList()
        }
    }
}
