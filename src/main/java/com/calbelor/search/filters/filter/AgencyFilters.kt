/*
 * Groups agency filters over proposals. There is one filter for each gate name, plus one for
 * offers from official hotel websites. Init must run first: it builds the children and sets the
 * group's state. A proposal passes when it matches any enabled child filter.
 */
package com.calbelor.search.filters.filter

import com.calbelor.api.model.Proposal
import com.ixdelia.filters.base.Filter.State
import com.ixdelia.filters.serialization.base.SerializableFilterGroup
import com.ixdelia.filters.serialization.base.SerializableFilterWithoutParams
import java.util.TreeMap

class AgencyFilters : SerializableFilterGroup<Proposal, SerializableFilterWithoutParams<Proposal>>() {

    override val tag: String
        get() = "AGENCY_FILTERS"

    companion object Initializer {
        fun init(filter: AgencyFilters, offers: List<Proposal>) {
            val gateNameFilters = createGateNameFilters(offers)
            val officialHotelWebsiteFilter = OfficialHotelWebsiteAgencyFilter(offers)
            filter.items = gateNameFilters + officialHotelWebsiteFilter
            // The group is offered only when at least two children are available. For example, one
            // gate plus an unavailable website filter leaves it NOT_AVAILABLE.
            val availableFilters = filter.items.count { it.state == State.AVAILABLE }
            filter.state = if (availableFilters >= 2) State.AVAILABLE else State.NOT_AVAILABLE
        }

        private fun createGateNameFilters(offers: List<Proposal>): Collection<GateNameFilter> {
            // One filter per gate name, sorted by name; hotel website offers are excluded
            val gateNameFiltersMap = TreeMap<String, GateNameFilter>()
            for (offer in offers) {
                if (offer.options.hotelWebsite) continue
                val name = offer.gate.name
                // A repeated gate name keeps the filter created first, so each name appears once.
                if (!gateNameFiltersMap.containsKey(name)) {
                    gateNameFiltersMap[name] = GateNameFilter(name)
                }
            }
            return gateNameFiltersMap.values
        }
    }

    /**
     * Stays NOT_INITIALIZED until init assigns it.
     */
    override var state = State.NOT_INITIALIZED

    override fun match(item: Proposal): Boolean {
        return enabledFilters().any { it.match(item) }
    }
}
