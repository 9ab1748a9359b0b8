/*
 * Groups one star filter for each count from 1 to 5, which init builds from the hotel list.
 */
package com.calbelor.search.filters.filter

import com.calbelor.search.GodHotel
import com.ixdelia.filters.serialization.base.SerializableFilterGroup

class StarRatingFilters : SerializableFilterGroup<GodHotel, StarRatingFilter>() {

    override val tag = "STAR_RATING_FILTER"

    override fun match(item: GodHotel): Boolean {
        // A hotel passes if any enabled star filter matches it, so each choice widens the result.
        // With none enabled, no hotel passes.
        return enabledFilters().any { it.match(item) }
    }

    companion object Initializer {
        fun StarRatingFilters.init(hotels: List<GodHotel>) {
            items = (1..5).map { numberOfStars ->
                StarRatingFilter(numberOfStars, hotels)
            }
        }
    }
}
