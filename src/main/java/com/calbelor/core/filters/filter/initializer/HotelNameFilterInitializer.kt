/*
 * Resets the hotel name filter to an empty query and makes it available whenever there is at least
 * one hotel.
 */
package com.calbelor.core.filters.filter.initializer

import com.calbelor.core.filters.filter.HotelNameFilter
import com.calbelor.sdk.model.GodHotel
import cyvatix.common.filters.base.Filter

object HotelNameFilterInitializer {

    fun init(filter: HotelNameFilter, hotels: List<GodHotel>) {
        filter.initialParams = HotelNameFilter.Params("")
        filter.state = if (hotels.isNotEmpty()) Filter.State.AVAILABLE else Filter.State.NOT_AVAILABLE
    }
}
