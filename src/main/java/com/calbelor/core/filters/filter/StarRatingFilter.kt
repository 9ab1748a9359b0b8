package com.calbelor.core.filters.filter

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterWithoutParams
import com.calbelor.sdk.model.GodHotel

class StarRatingFilter(
    val numStars: Int,
    items: List<GodHotel>
) : SerializableFilterWithoutParams<GodHotel>() {

    /**
     * The tag is the bare star count, for example "3".
     */
    override val tag: String = numStars.toString()

    // Available as soon as at least one item matches
    override var state: Filter.State =
        if (items.any { match(it) != 0.0 }) Filter.State.AVAILABLE else Filter.State.NOT_AVAILABLE

    // Five stars also accepts anything above five; other values need an exact match
    override fun match(item: GodHotel): Double =
        when {
            // With numStars 5, a hotel with 6 stars gives 1.0. With numStars 3, a hotel with 4
            // stars gives 0.0.
            numStars == 5 && item.hotel.stars < numStars
                    || numStars != 5 && item.hotel.stars != numStars -> 0.0
            else -> 1.0
        }
}
