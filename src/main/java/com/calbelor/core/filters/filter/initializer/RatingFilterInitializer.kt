/*
 * Sets the rating filter's available range from the lowest to the highest hotel rating, and always
 * sets the initial selection to 0. With no hotels, or only one distinct rating, the range has no
 * width and the filter is NOT_AVAILABLE.
 */
package com.calbelor.core.filters.filter.initializer

import com.calbelor.core.filters.filter.RatingFilter
import com.calbelor.sdk.model.GodHotel
import cyvatix.common.filters.base.Filter

object RatingFilterInitializer {
    fun init(filter: RatingFilter, items: List<GodHotel>) {
        val ratingList = items.map { it.hotel.rating }.sorted()
        val range = IntRange(ratingList.firstOrNull() ?: 0, ratingList.lastOrNull() ?: 0)
        filter.initialParams = RatingFilter.Params(0)
        filter.availableRatingRange = range
        filter.state = if (range.first < range.last) Filter.State.AVAILABLE else Filter.State.NOT_AVAILABLE
    }
}
