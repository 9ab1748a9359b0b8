/*
 * Sets up the live-stage property type filters, one per type, each built from the same hotel list,
 * and clears them for the final stage.
 */
package com.calbelor.core.filters.filter.initializer

import com.calbelor.core.filters.filter.PropertyTypeLiveFilter
import com.calbelor.core.filters.filter.PropertyTypeLiveFilters
import com.calbelor.sdk.model.GodHotel

object PropertyTypeLiveFiltersInitializer {

    fun initLive(
        filter: PropertyTypeLiveFilters,
        items: List<GodHotel>,
    ) {
        filter.childFilters = listOf(
            PropertyTypeLiveFilter.ApartmentFilter(items),
            PropertyTypeLiveFilter.HostelFilter(items),
            PropertyTypeLiveFilter.HotelFilter(items),
            PropertyTypeLiveFilter.VillaFilter(items),
        )
    }

    /**
     * PropertyTypeFinalFiltersInitializer.initFinal looks up these children, so it has to run
     * before this clears them.
     */
    fun initFinal(
        filter: PropertyTypeLiveFilters,
    ) {
        filter.childFilters = emptyList()
    }
}
