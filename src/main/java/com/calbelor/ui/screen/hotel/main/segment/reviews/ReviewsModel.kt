/*
 * States of the hotel reviews section as built by ReviewsInteractor. There are three states with
 * no data, plus two loaded states. Each loaded state carries either reviews or highlights, and a
 * flag for the all-reviews button.
 */
package com.calbelor.ui.screen.hotel.main.segment.reviews

import com.calbelor.ui.screen.hotel.Model
import com.calbelor.ui.screen.hotel.repo.entity.HotelRatingsData
import com.calbelor.ui.screen.hotel.repo.entity.HotelReview

sealed class ReviewsModel : Model() {
    object Loading : ReviewsModel()
    object Empty : ReviewsModel()
    object Error : ReviewsModel()
    data class ReviewsLoaded(
        val items: List<HotelReview>,
        val showAllReviewsButton: Boolean
    ) : ReviewsModel()
    /**
     * Produced only when there are no reviews but highlights exist.
     */
    data class ReviewsHighlightsLoaded(
        val items: List<HotelRatingsData.HotelReviewHighlight>,
        val showAllReviewsButton: Boolean
    ) : ReviewsModel()
}
