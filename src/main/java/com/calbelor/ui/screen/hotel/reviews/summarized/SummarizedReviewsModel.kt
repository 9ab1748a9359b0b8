/*
 * Describes the summarized reviews screen: its ordered rows, each one of three kinds, and the row
 * index to scroll to on first display.
 */
package com.calbelor.ui.screen.hotel.reviews.summarized

import com.calbelor.ui.screen.hotel.repo.entity.HotelRatingsData

data class SummarizedReviewsModel(
    val items: List<Item>,
    val initialItem: Int
) {

    sealed class Item {
        object Header : Item()
        data class Visitors(val visitorsData: HotelRatingsData.VisitorsData) : Item()
        data class ReviewHighlight(val reviewHighlight: HotelRatingsData.HotelReviewHighlight) : Item()
    }
}
