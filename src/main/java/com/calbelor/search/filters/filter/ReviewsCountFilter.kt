/*
 * Narrows hotels to an inclusive range of rating review counts. The init extension finds the
 * min..max of counts in the hotel list and stores it as both the available range and the initial
 * params, then sets the state. match tests each hotel against the current params, and snapshot
 * restore is checked against the stored range.
 */
package com.calbelor.search.filters.filter

import com.calbelor.search.GodHotel
import com.calbelor.utils.kotlin.ranges.SerializableRange
import com.ixdelia.filters.base.Filter
import com.ixdelia.filters.serialization.base.SerializableFilterWithParams
import java.io.Serializable

class ReviewsCountFilter : SerializableFilterWithParams<GodHotel, ReviewsCountFilter.Params>() {

    data class Params(val reviewsCountRange: SerializableRange<Int>) : Serializable

    override val tag = "REVIEWS_COUNT_FILTER"
    override val snapshotType = Params::class.java

    var availableReviewsCountRange: IntRange? = null
        private set

    companion object Initializer {
        fun ReviewsCountFilter.init(items: List<GodHotel>) {
            val reviewCounts = sortedSetOf<Int>()
            reviewCounts += items.map { it.hotel.ratingReviewsCount }
            // The sorted set yields the min and max, so counts 3, 10 and 7 give 3..10, and an
            // empty list gives 0..0.
            val reviewsCountRange = (reviewCounts.firstOrNull() ?: 0)..(reviewCounts.lastOrNull() ?: 0)
            availableReviewsCountRange = reviewsCountRange
            val initialState = Params(SerializableRange(reviewsCountRange.first, reviewsCountRange.last))
            initialParams = initialState
            // A range holding one value leaves nothing to narrow, so only first < last makes the
            // filter available.
            state = if (reviewsCountRange.first < reviewsCountRange.last) {
                Filter.State.AVAILABLE
            } else {
                Filter.State.NOT_AVAILABLE
            }
        }
    }

    override fun match(item: GodHotel): Boolean {
        return checkNotNull(params).reviewsCountRange.contains(item.hotel.ratingReviewsCount)
    }

    override fun canBeRestoredFromSnapshot(snapshot: Params): Boolean {
        val availableReviewsCountRange = availableReviewsCountRange ?: return false
        val snapshotReviewsCountRange = snapshot.reviewsCountRange

        // Rejects a snapshot equal to the current params or with either end outside the range
        // found by init.
        return snapshot != params
            && availableReviewsCountRange.contains(snapshotReviewsCountRange.start)
            && availableReviewsCountRange.contains(snapshotReviewsCountRange.endInclusive)
    }
}
