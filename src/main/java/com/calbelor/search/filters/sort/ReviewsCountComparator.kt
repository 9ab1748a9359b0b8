/*
 * Orders hotels by descending review count, because compareTo takes its arguments in reverse
 * order.
 */
package com.calbelor.search.filters.sort

import com.calbelor.search.GodHotel

class ReviewsCountComparator : Comparator<GodHotel> {

    override fun compare(hotel1: GodHotel, hotel2: GodHotel): Int =
        hotel2.hotel.ratingReviewsCount.compareTo(hotel1.hotel.ratingReviewsCount)
}
