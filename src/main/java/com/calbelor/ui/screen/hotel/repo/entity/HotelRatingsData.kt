/*
 * Holds hotel ratings data in nested data classes: a review count, visitor splits by trip type
 * with an optional language split, and review highlights with scores, counts, text and quotes.
 */
package com.calbelor.ui.screen.hotel.repo.entity

data class HotelRatingsData(
    val summaryData: SummaryData,
    val visitorsData: VisitorsData,
    val reviewsHighlights: List<HotelReviewHighlight>
) {
    data class SummaryData(
        val reviewCount: Int
    )

    data class VisitorsData(
        val tripTypeSplit: List<TripTypeSplit>,
        val languageSplit: LanguageSplit?
    ) {
        data class TripTypeSplit(
            val percentage: Int,
            val type: String,
        )

        data class LanguageSplit(
            val percentage: Int,
            val language: String,
        )
    }

    data class HotelReviewHighlight(
        val score: Int,
        val name: String,
        val reviewCount: Int,
        val text: String,
        val quotes: List<String>,
    )
}
