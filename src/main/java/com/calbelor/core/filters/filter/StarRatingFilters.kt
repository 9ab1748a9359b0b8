package com.calbelor.core.filters.filter

import cyvatix.common.filters.serialization.base.SerializableFilterGroup
import com.calbelor.sdk.model.GodHotel

class StarRatingFilters : SerializableFilterGroup<GodHotel, StarRatingFilter>() {

    override val tag: String = "STAR_RATING_FILTER"

    /**
     * The cast means any item that is not a GodHotel throws ClassCastException.
     */
    override fun match(item: GodHotel): Double {
        return anyMatch(item as GodHotel)
    }
}
