/*
 * Holds which review tabs are shown and which one opens first.
 */
package com.calbelor.ui.screen.hotel.reviews

data class ReviewsModel(
    val availableTabs: List<ReviewTab>,
    val initialTab: ReviewTab,
) {

    enum class ReviewTab {
        SUMMARIZED,
        DETAILED,
    }
}
