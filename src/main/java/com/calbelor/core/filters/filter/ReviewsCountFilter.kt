/*
 * Keeps hotels whose review count lies inside the range held in Params. availableReviewsCountRange
 * stays null until set from outside, and it bounds which snapshots may be restored.
 */
package com.calbelor.core.filters.filter

import cyvatix.common.filters.serialization.base.SerializableFilterWithParams
import cyvatix.common.util.SerializableRange
import com.calbelor.sdk.model.GodHotel
import java.io.Serializable
import kotlin.ranges.IntRange

class ReviewsCountFilter : SerializableFilterWithParams<GodHotel, ReviewsCountFilter.Params>() {

    var availableReviewsCountRange: IntRange? = null

    override val tag: String = "REVIEWS_COUNT_FILTER"

    override fun canBeRestoredFromSnapshot(snapshot: Params): Boolean {
        val params = snapshot
        return availableReviewsCountRange?.let {
            val range = params.reviewsCountRange
            // Restore needs the snapshot to differ from the current params by data-class equality
            // and both ends to lie in the available range. For example, with available 0..500, a
            // snapshot of 10..200 restores unless it equals the current params.
            return@let params != this.params
                    && it.contains(range.start)
                    && it.contains(range.endInclusive)
        } ?: false
    }

    override fun match(item: GodHotel): Double {
        val hotel = item
        // Unlike RatingFilter, calling match before params are set throws IllegalStateException
        // instead of returning 0.0.
        val params = checkNotNull(params)
        return if (params.reviewsCountRange.contains(hotel.hotel.ratingReviewsCount)) 1.0 else 0.0
    }

    data class Params(
        val reviewsCountRange: SerializableRange<Int>
    ) : Serializable
}
