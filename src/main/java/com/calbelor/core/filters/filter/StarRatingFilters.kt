/*
 * Groups StarRatingFilter instances, each tagged by its star count, and scores a hotel through the
 * group's anyMatch over them.
 */
package com.calbelor.core.filters.filter

import cyvatix.common.filters.serialization.base.SerializableFilterGroup
import com.calbelor.sdk.model.GodHotel

class StarRatingFilters : SerializableFilterGroup<GodHotel, StarRatingFilter>() {

    override val tag: String = "STAR_RATING_FILTER"

    override fun match(item: GodHotel): Double {
        return anyMatch(item)
    }
}
