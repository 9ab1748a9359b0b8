/*
 * Builds the final-stage property type filters from offers paired with their hotels, and clears
 * this group for the live stage. Each final filter takes its enabled flag from the matching
 * live-stage filter. initFinal needs liveFilters to still hold an apartment, hostel, hotel and
 * villa child, as PropertyTypeLiveFiltersInitializer.initLive sets up. first throws
 * NoSuchElementException when nothing matches, so calling initFinal after the live children were
 * cleared fails.
 */
package com.calbelor.core.filters.filter.initializer

import com.calbelor.api.model.Proposal
import com.calbelor.core.filters.filter.PropertyTypeFinalFilter
import com.calbelor.core.filters.filter.PropertyTypeFinalFilters
import com.calbelor.core.filters.filter.PropertyTypeLiveFilter
import com.calbelor.core.filters.filter.PropertyTypeLiveFilters
import com.calbelor.sdk.model.GodHotel

object PropertyTypeFinalFiltersInitializer {

    fun initLive(filter: PropertyTypeFinalFilters) {
        filter.childFilters = emptyList()
    }

    fun initFinal(
        filters: PropertyTypeFinalFilters,
        liveFilters: PropertyTypeLiveFilters,
        offersWithHotel: List<Pair<Proposal, GodHotel>>,
    ) {
        // Copying isEnabled means a property type that was switched on or off in the live stage
        // keeps that state here.
        val apartmentFilter = PropertyTypeFinalFilter.ApartmentFilter(offersWithHotel)
        apartmentFilter.isEnabled =
            liveFilters.childFilters.first { it is PropertyTypeLiveFilter.ApartmentFilter }.isEnabled
        val hostelFilter = PropertyTypeFinalFilter.HostelFilter(offersWithHotel)
        hostelFilter.isEnabled =
            liveFilters.childFilters.first { it is PropertyTypeLiveFilter.HostelFilter }.isEnabled
        val hotelFilter = PropertyTypeFinalFilter.HotelFilter(offersWithHotel)
        hotelFilter.isEnabled =
            liveFilters.childFilters.first { it is PropertyTypeLiveFilter.HotelFilter }.isEnabled
        val villaFilter = PropertyTypeFinalFilter.VillaFilter(offersWithHotel)
        villaFilter.isEnabled =
            liveFilters.childFilters.first { it is PropertyTypeLiveFilter.VillaFilter }.isEnabled
        // The order is fixed as apartment, hostel, hotel, villa, matching the live-stage list.
        filters.childFilters = listOf<PropertyTypeFinalFilter>(apartmentFilter, hostelFilter, hotelFilter, villaFilter)
    }
}
