/*
 * Builds the agency filter group from offers. It creates one child per distinct gate name among
 * offers not flagged as a hotel website, then appends an OfficialHotelWebsiteAgencyFilter as the
 * last child. The group's state is derived from how many children report themselves available, so
 * the children must exist before the state check.
 */
package com.calbelor.core.filters.filter.initializer

import com.calbelor.api.model.Proposal
import com.calbelor.core.filters.filter.AgencyFilters
import com.calbelor.core.filters.filter.GateNameFilter
import com.calbelor.core.filters.filter.OfficialHotelWebsiteAgencyFilter
import cyvatix.common.filters.base.Filter

object AgencyFiltersInitializer {

    fun init(filter: AgencyFilters, offers: List<Proposal>) {
        filter.childFilters = createGateNameFilters(offers) + OfficialHotelWebsiteAgencyFilter(offers)
        // Available only when at least two agencies can be chosen
        filter.state = if (filter.childFilters.let { items ->
                items
                    .filter { it.state == Filter.State.AVAILABLE }
                    .take(2)
                    .size > 1
            }) {
            Filter.State.AVAILABLE
        } else {
            Filter.State.NOT_AVAILABLE
        }
    }

    /**
     * A sorted map removes duplicate gate names and puts the children in natural String order, so
     * there is one filter per name however many offers share it.
     */
    fun createGateNameFilters(offers: List<Proposal>): Collection<GateNameFilter> {
        val items = sortedMapOf<String, GateNameFilter>()
        offers
            .filter { !it.options.hotelWebsite }
            .forEach {
                val name = it.gate.name
                if (!items.contains(name)) {
                    items[name] = GateNameFilter(name)
                }
            }
        return items.values
    }
}
