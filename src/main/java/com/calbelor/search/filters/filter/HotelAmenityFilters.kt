/*
 * Holds a fixed set of eleven hotel amenity filters. A hotel passes only if it has every enabled
 * amenity. Initializer.init builds all eleven from the same hotel list, so each one works out its
 * own availability.
 */
package com.calbelor.search.filters.filter

import com.calbelor.search.GodHotel
import com.ixdelia.filters.serialization.base.SerializableFilterGroup

class HotelAmenityFilters : SerializableFilterGroup<GodHotel, HotelAmenityFilter>() {

    override val tag: String = "HOTEL_AMENITY_FILTERS"

    override fun match(item: GodHotel): Boolean {
        // The enabled filters are combined with AND, unlike the district and meal groups. With
        // nothing enabled, all() returns true and every hotel passes.
        return enabledFilters().all { it.match(item) }
    }

    companion object Initializer {
        fun init(filter: HotelAmenityFilters, hotels: List<GodHotel>) {
            filter.items = createHotelAmenityFilters(hotels)
        }

        private fun createHotelAmenityFilters(
            hotels: List<GodHotel>,
        ): List<HotelAmenityFilter> = listOf(
            ChildrenCareFilter(hotels),
            FitnessFilter(hotels),
            LaundryFilter(hotels),
            ParkingFilter(hotels),
            PetsAllowedFilter(hotels),
            PoolFilter(hotels),
            PrivateBeachFilter(hotels),
            RestaurantFilter(hotels),
            AccessibilityFilter(hotels),
            TwentyFourHoursReceptionFilter(hotels),
            SpaFilter(hotels)
        )
    }
}
