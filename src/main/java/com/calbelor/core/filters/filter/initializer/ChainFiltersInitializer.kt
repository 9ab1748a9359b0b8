/*
 * Builds the chain filter group from hotels, with one ChainFilter per distinct chain, and marks
 * the group available only if at least two of those children are available.
 */
package com.calbelor.core.filters.filter.initializer

import com.calbelor.core.filters.filter.ChainFilter
import com.calbelor.core.filters.filter.ChainFilters
import com.calbelor.sdk.model.GodHotel
import cyvatix.common.filters.base.Filter

object ChainFiltersInitializer {

    fun init(filter: ChainFilters, hotels: List<GodHotel>) {
        filter.childFilters = createChainFilters(hotels)
        // Available only when at least two chains can be chosen
        filter.state = if (filter.childFilters.let { items ->
                items
                    .filter { filter -> filter.state == Filter.State.AVAILABLE }
                    .take(2)
                    .size > 1
            }) {
            Filter.State.AVAILABLE
        } else {
            Filter.State.NOT_AVAILABLE
        }
    }

    /**
     * toSortedSet both removes duplicate chains and orders them. Hotels with a null chain
     * contribute nothing, so an empty or chainless list yields no children and NOT_AVAILABLE.
     */
    fun createChainFilters(hotels: List<GodHotel>): List<ChainFilter> {
        return hotels
            .mapNotNull { it.hotel.chain }
            .toSortedSet()
            .map { ChainFilter(it) }
    }
}
