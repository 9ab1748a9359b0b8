/*
 * Groups one filter per district found in the search results and matches a hotel if any enabled
 * district filter matches it. The group stays NOT_INITIALIZED until Initializer.init runs. That
 * call builds the child filters and then decides whether the group is offered at all.
 */
package com.calbelor.search.filters.filter

import com.calbelor.search.GodHotel
import com.ixdelia.filters.base.Filter.State
import com.ixdelia.filters.serialization.base.SerializableFilterGroup

class DistrictFilters : SerializableFilterGroup<GodHotel, DistrictFilter>() {

    override val tag: String = "DISTRICT_FILTERS"
    override var state: State = State.NOT_INITIALIZED

    override fun match(item: GodHotel): Boolean {
        // The enabled filters are combined with OR, so picking two districts shows hotels in
        // either one.
        return enabledFilters().any { it.match(item) }
    }

    companion object Initializer {
        fun init(filter: DistrictFilters, hotels: List<GodHotel>) {
            // Hotels listing districts {1, 2} and {2} yield two filters, for ids 1 and 2, because
            // duplicates are dropped by id. Each child starts AVAILABLE, so the count below is the
            // number of distinct districts.
            filter.items = hotels
                .flatMap { it.hotel.districts }
                .distinctBy { it.id }
                .map(::DistrictFilter)

            // Filtering by district only makes sense with at least two districts to choose from
            filter.state = if (filter.items.count { it.state == State.AVAILABLE } >= 2) {
                State.AVAILABLE
            } else {
                State.NOT_AVAILABLE
            }
        }
    }
}
