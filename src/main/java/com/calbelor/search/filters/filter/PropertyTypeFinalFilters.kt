/*
 * Builds the final-stage property-type group from offer–hotel pairs and carries over each
 * category's enabled flag from the live group. initFinal creates one filter per category, copies
 * isEnabled from the live filter of the matching class, then installs all four; initLive just
 * clears the list. Because the flags are read from liveFilters.items, initFinal must run while
 * that group still holds its filters.
 */
package com.calbelor.search.filters.filter

import com.calbelor.api.model.Proposal
import com.calbelor.search.GodHotel
import com.ixdelia.filters.serialization.base.SerializableFilterGroup

class PropertyTypeFinalFilters : SerializableFilterGroup<Pair<Proposal?, GodHotel>, PropertyTypeFinalFilter>() {

    override val tag = "PROPERTY_TYPE_FINAL_FILTERS"

    override fun match(item: Pair<Proposal?, GodHotel>): Boolean {
        // A pair passes if any enabled category matches it; with no filter enabled, any returns
        // false.
        return enabledFilters().any { it.match(item) }
    }

    companion object Initializer {

        fun initLive(filter: PropertyTypeFinalFilters) {
            filter.items = emptyList()
        }

        fun initFinal(
            filters: PropertyTypeFinalFilters,
            liveFilters: PropertyTypeLiveFilters,
            offersWithHotel: List<Pair<Proposal?, GodHotel>>
        ) {

            val apartmentFilter = PropertyTypeFinalFilter.ApartmentFilter(offersWithHotel)
            // first throws NoSuchElementException when the live group has no ApartmentFilter, e.g.
            // after PropertyTypeLiveFilters.initFinal has emptied it; the three lookups below have
            // the same need.
            apartmentFilter.isEnabled = liveFilters.items.first {
                it is PropertyTypeLiveFilter.ApartmentFilter
            }.isEnabled

            val hostelFilter = PropertyTypeFinalFilter.HostelFilter(offersWithHotel)
            hostelFilter.isEnabled = liveFilters.items.first {
                it is PropertyTypeLiveFilter.HostelFilter
            }.isEnabled

            val hotelFilter = PropertyTypeFinalFilter.HotelFilter(offersWithHotel)
            hotelFilter.isEnabled = liveFilters.items.first {
                it is PropertyTypeLiveFilter.HotelFilter
            }.isEnabled

            val villaFilter = PropertyTypeFinalFilter.VillaFilter(offersWithHotel)
            villaFilter.isEnabled = liveFilters.items.first {
                it is PropertyTypeLiveFilter.VillaFilter
            }.isEnabled

            // Same category order as the live group builds in initLive.
            filters.items = listOf(
                apartmentFilter,
                hostelFilter,
                hotelFilter,
                villaFilter
            )
        }
    }
}
