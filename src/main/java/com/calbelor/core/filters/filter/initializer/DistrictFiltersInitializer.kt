/*
 * Builds the district filter group from the hotels' districts, deduplicated by id and kept in
 * order of first appearance rather than sorted. A placeholder district with id -1 and empty names
 * is added when needed, and it counts toward the two available children required for AVAILABLE.
 */
package com.calbelor.core.filters.filter.initializer

import com.calbelor.api.model.District
import com.calbelor.core.filters.filter.DistrictFilter
import com.calbelor.core.filters.filter.DistrictFilters
import com.calbelor.sdk.model.GodHotel
import cyvatix.common.filters.base.Filter

object DistrictFiltersInitializer {

    fun init(filter: DistrictFilters, hotels: List<GodHotel>) {
        filter.childFilters = hotels
            .map { it.hotel.districts }
            .flatten()
            .distinctBy { it.id }
            .map { DistrictFilter(it) }
            .toMutableList()
            .also { items ->
                // Extra item for hotels that have no district
                if (hotels.any { it.hotel.districts.isEmpty() }) {
                    items.add(DistrictFilter(District(-1, "", "")))
                }
            }
        // Available only when at least two districts can be chosen
        filter.state = if (filter.childFilters.let { items ->
                items
                    .filter { filter -> filter.state == Filter.State.AVAILABLE }
                    .take(2)
                    .size > 1
            }) {
            Filter.State.AVAILABLE
        } else {
            Filter.State.NOT_AVAILABLE
        }
    }
}
