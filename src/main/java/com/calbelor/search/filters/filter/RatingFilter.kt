/*
 * Keeps hotels rated at or above a chosen minimum. init derives the rating span from the items and
 * sets the state and starting params. That span later decides whether a saved snapshot may be
 * restored.
 */
package com.calbelor.search.filters.filter

import com.calbelor.search.GodHotel
import com.ixdelia.filters.base.Filter.State.AVAILABLE
import com.ixdelia.filters.base.Filter.State.NOT_AVAILABLE
import com.ixdelia.filters.serialization.base.SerializableFilterWithParams
import java.io.Serializable

class RatingFilter : SerializableFilterWithParams<GodHotel, RatingFilter.Params>() {

    override val tag = "RATING_FILTER"
    override val snapshotType = Params::class.java

    override fun match(item: GodHotel): Boolean {
        // Without params, nothing matches.
        val localParams = params ?: return false
        return item.hotel.rating >= localParams.minRating
    }

    private var availableRatingRange: IntRange? = null

    /**
     * False until init has stored a range; with range 2..5, minRating 3 is accepted but 6 is not.
     */
    override fun canBeRestoredFromSnapshot(snapshot: Params) =
        availableRatingRange?.contains(snapshot.minRating) == true

    data class Params(val minRating: Int) : Serializable

    companion object Initializer {

        fun init(filter: RatingFilter, items: List<GodHotel>) {
            val ratings = items.map { it.hotel.rating }.sorted()
            // Sorting makes first and last the minimum and maximum; an empty list gives 0..0.
            val availableRatingRange = IntRange(
                ratings.firstOrNull() ?: 0,
                ratings.lastOrNull() ?: 0
            )
            // With minRating 0, every non-negative rating passes.
            filter.initialParams = Params(0)
            filter.availableRatingRange = availableRatingRange
            // Needs at least two distinct ratings: 3 and 5 give AVAILABLE, while 4 and 4 give
            // NOT_AVAILABLE.
            filter.state = if (availableRatingRange.first < availableRatingRange.last) {
                AVAILABLE
            } else {
                NOT_AVAILABLE
            }
        }
    }
}
