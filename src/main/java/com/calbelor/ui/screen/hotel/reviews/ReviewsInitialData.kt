/*
 * Records what opened the reviews screen: a specific review, a review highlight from ratings data,
 * or the all-reviews button with no payload.
 */
package com.calbelor.ui.screen.hotel.reviews

import com.calbelor.ui.screen.hotel.repo.entity.HotelRatingsData
import com.calbelor.ui.screen.hotel.repo.entity.HotelReview

sealed class ReviewsInitialData {
    data class FromReview(val item: HotelReview) : ReviewsInitialData()

    data class FromReviewHighlight(val item: HotelRatingsData.HotelReviewHighlight) : ReviewsInitialData()

    object FromAllReviewsButton : ReviewsInitialData()
}
