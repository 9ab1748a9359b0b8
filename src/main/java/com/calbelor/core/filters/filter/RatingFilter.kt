/*
 * Keeps hotels whose rating is at least the minimum held in Params. Snapshot restore is refused
 * while availableRatingRange is null, so that range must be set from outside first.
 */
package com.calbelor.core.filters.filter

import cyvatix.common.filters.serialization.base.SerializableFilterWithParams
import com.calbelor.sdk.model.GodHotel
import java.io.Serializable
import kotlin.ranges.IntRange

class RatingFilter : SerializableFilterWithParams<GodHotel, RatingFilter.Params>() {

    var availableRatingRange: IntRange? = null

    override val tag: String = "RATING_FILTER"

    override fun canBeRestoredFromSnapshot(snapshot: Params): Boolean {
        val params = snapshot
        // For example, with availableRatingRange 1..5, minRating 4 restores and minRating 7 does
        // not.
        return availableRatingRange?.contains(params.minRating) == true
    }

    override fun match(item: GodHotel): Double {
        val hotel = item
        val params = params
        // With no params every hotel scores 0.0. With minRating 4, hotels rated 4 or 5 score 1.0
        // and a hotel rated 3 scores 0.0.
        return params?.let { if (hotel.hotel.rating >= it.minRating) 1.0 else 0.0 } ?: 0.0
    }

    data class Params(val minRating: Int) : Serializable
}
