package com.calbelor.core.filters.filter

import cyvatix.common.filters.serialization.base.SerializableFilterGroup
import com.calbelor.sdk.model.GodHotel

internal class StarRatingFilters : SerializableFilterGroup() {

    override val tag: String = "STAR_RATING_FILTER"

    /**
     * The cast means any item that is not a GodHotel throws ClassCastException.
     */
    override fun match(item: Any): Double {
        return anyMatch(item as GodHotel)
    }
}
