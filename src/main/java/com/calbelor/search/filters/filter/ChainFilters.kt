/*
 * Groups one ChainFilter for each distinct chain name among the hotels, built by init before use.
 * A hotel passes when any enabled chain filter matches it.
 */
package com.calbelor.search.filters.filter

import com.calbelor.search.GodHotel
import com.ixdelia.filters.base.Filter.State
import com.ixdelia.filters.serialization.base.SerializableFilterGroup

class ChainFilters : SerializableFilterGroup<GodHotel, ChainFilter>() {

    override val tag: String
        get() = "CHAIN_FILTERS"

    companion object Initializer {
        fun init(filter: ChainFilters, hotels: List<GodHotel>) {
            filter.items = createChainFilters(hotels)
            val availableFilters = filter.items.count { it.state == State.AVAILABLE }
            // At least two chains are needed, so results with a single chain leave the group
            // NOT_AVAILABLE.
            filter.state = if (availableFilters >= 2) State.AVAILABLE else State.NOT_AVAILABLE
        }

        private fun createChainFilters(hotels: List<GodHotel>): List<ChainFilter> {
            // Hotels without a chain are dropped. The sorted set removes duplicate names and
            // orders the chains alphabetically.
            return hotels
                .asSequence()
                .mapNotNull { it.hotel.chain }
                .toSortedSet()
                .map { ChainFilter(it) }
        }
    }

    override var state = State.NOT_INITIALIZED

    override fun match(item: GodHotel): Boolean {
        return enabledFilters().any { it.match(item) }
    }
}
