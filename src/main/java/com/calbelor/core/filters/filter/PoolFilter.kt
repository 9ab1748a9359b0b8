/*
 * Hotel amenity filter built on HotelAmenityFilter with the one keyword "pool".
 */
package com.calbelor.core.filters.filter

import com.calbelor.sdk.model.GodHotel

class PoolFilter(
    items: List<GodHotel>,
) : HotelAmenityFilter(
    listOf("pool"),
    items
) {
    override val tag = "POOL_FILTER"
}
