/*
 * Sets the reviews-count filter's available range and initial selection to the lowest through
 * highest review count among the hotels, and marks it available only when those two differ.
 */
package com.calbelor.core.filters.filter.initializer

import com.calbelor.core.filters.filter.ReviewsCountFilter
import com.calbelor.sdk.model.GodHotel
import cyvatix.common.filters.base.Filter
import cyvatix.common.util.SerializableRange

object ReviewsCountFilterInitializer {
    fun init(filter: ReviewsCountFilter, items: List<GodHotel>) {
        // The sorted set removes duplicates and orders the counts, so first and last are the
        // minimum and maximum; for example, counts 40, 5, 40 give 5..40, and no hotels gives 0..0.
        val reviewsCountSet = sortedSetOf<Int>()
        reviewsCountSet.addAll(items.map { it.hotel.ratingReviewsCount })
        val reviewsCountList = reviewsCountSet.toList()
        val range = IntRange(
            reviewsCountList.firstOrNull() ?: 0,
            reviewsCountList.lastOrNull() ?: 0
        )
        filter.availableReviewsCountRange = range
        filter.initialParams = ReviewsCountFilter.Params(
            SerializableRange(range.first, range.last)
        )
        filter.state = if (range.first < range.last) Filter.State.AVAILABLE else Filter.State.NOT_AVAILABLE
    }
}
