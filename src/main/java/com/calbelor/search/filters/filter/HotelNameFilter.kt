/*
 * Matches hotels whose local or Latin name contains a search string, ignoring case. The string
 * comes from serializable Params that can be snapshotted. Initializer.init must run first: it sets
 * the initial empty-name params and marks the filter available only when there are hotels.
 */
package com.calbelor.search.filters.filter

import com.calbelor.search.GodHotel
import com.calbelor.utils.kotlin.containsIgnoreCase
import com.ixdelia.filters.base.Filter.State
import com.ixdelia.filters.serialization.base.SerializableFilterWithParams
import java.io.Serializable

class HotelNameFilter :
    SerializableFilterWithParams<GodHotel, HotelNameFilter.Params>() {

    override val tag: String = "HOTEL_NAME_FILTER"
    override val snapshotType: Class<Params> = Params::class.java

    override fun match(item: GodHotel): Boolean {
        // checkNotNull throws IllegalStateException if no params have been set, so match depends
        // on init or a restore having happened first.
        val hotelName = checkNotNull(params).hotelName
        return item.hotel.name.containsIgnoreCase(hotelName) || item.hotel.latinName.containsIgnoreCase(hotelName)
    }

    override fun canBeRestoredFromSnapshot(snapshot: Params): Boolean = params != snapshot

    data class Params(val hotelName: String) : Serializable

    companion object Initializer {
        fun init(filter: HotelNameFilter, hotels: List<GodHotel>) {
            filter.initialParams = Params(hotelName = "")
            // With an empty hotel list there is nothing to search, so the filter is not offered.
            filter.state = if (hotels.isNotEmpty()) State.AVAILABLE else State.NOT_AVAILABLE
        }
    }
}
