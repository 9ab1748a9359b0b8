/*
 * Describes one hotel review: author, date, rating, an optional url, a gate from the API model,
 * and its text split into typed comments.
 */
package com.calbelor.ui.screen.hotel.repo.entity

import org.threeten.bp.LocalDate

data class HotelReview(
    val author: String,
    val review: List<Comment>,
    val date: LocalDate,
    val rating: Int,
    val url: String?,
    val gate: com.calbelor.api.model.HotelReview.Gate,
    val gateLogoUrl: String
) {
    data class Comment(
        val commentType: CommentType,
        val text: String
    )
    enum class CommentType {
        POSITIVE,
        NEGATIVE,
        NEUTRAL
    }
}
