/*
 * Fills the amenity filter group with a fixed set of eleven amenity filters, each built over the
 * same hotel list. Unlike the other initializers here, init only replaces childFilters and leaves
 * the group's state unchanged.
 */
package com.calbelor.core.filters.filter.initializer

import com.calbelor.core.filters.filter.AccessibilityFilter
import com.calbelor.core.filters.filter.ChildrenCareFilter
import com.calbelor.core.filters.filter.FitnessFilter
import com.calbelor.core.filters.filter.HotelAmenityFilter
import com.calbelor.core.filters.filter.HotelAmenityFilters
import com.calbelor.core.filters.filter.LaundryFilter
import com.calbelor.core.filters.filter.ParkingFilter
import com.calbelor.core.filters.filter.PetsAllowedFilter
import com.calbelor.core.filters.filter.PoolFilter
import com.calbelor.core.filters.filter.PrivateBeachFilter
import com.calbelor.core.filters.filter.RestaurantFilter
import com.calbelor.core.filters.filter.SpaFilter
import com.calbelor.core.filters.filter.TwentyFourHoursReceptionFilter
import com.calbelor.sdk.model.GodHotel

object HotelAmenityFiltersInitializer {

    fun init(filter: HotelAmenityFilters, hotels: List<GodHotel>) {
        filter.childFilters = createHotelAmenityFilters(hotels)
    }

    /**
     * Every call builds a new list of new filter instances, so calling init again replaces the
     * previous children with fresh ones.
     */
    fun createHotelAmenityFilters(items: List<GodHotel>): List<HotelAmenityFilter> {
        // Each filter receives the full hotel list. The order written here is the order kept in
        // filter.childFilters.
        return listOf(
            ChildrenCareFilter(items),
            FitnessFilter(items),
            LaundryFilter(items),
            ParkingFilter(items),
            PetsAllowedFilter(items),
            PoolFilter(items),
            PrivateBeachFilter(items),
            RestaurantFilter(items),
            AccessibilityFilter(items),
            TwentyFourHoursReceptionFilter(items),
            SpaFilter(items),
        )
    }
}
