/*
 * Matches hotels with exactly numStars stars and uses that number as its tag. At construction it
 * becomes available only when some given hotel has that star count.
 */
package com.calbelor.search.filters.filter

import com.calbelor.search.GodHotel
import com.ixdelia.filters.base.Filter
import com.ixdelia.filters.serialization.base.SerializableFilterWithoutParams

class StarRatingFilter(val numStars: Int, items: List<GodHotel>) :
    SerializableFilterWithoutParams<GodHotel>() {

    override val tag = numStars.toString()

    /**
     * Starts as NOT_AVAILABLE; the init block then sets it from the hotel list.
     */
    override var state: Filter.State = Filter.State.NOT_AVAILABLE

    init {
        state = if (items.any { match(it) }) {
            Filter.State.AVAILABLE
        } else {
            Filter.State.NOT_AVAILABLE
        }
    }

    override fun match(item: GodHotel): Boolean {
        return item.hotel.stars == numStars
    }
}
