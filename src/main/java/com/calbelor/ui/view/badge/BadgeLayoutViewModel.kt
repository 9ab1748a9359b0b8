/*
 * Carries everything one badge row shows; the defaults describe a row with no badges, no discount,
 * no stars and a zero rating.
 */
package com.calbelor.ui.view.badge

import com.calbelor.core.filters.DistanceTarget
import com.ixdelia.utils.distance.UnitSystem

data class BadgeLayoutViewModel(
    val badges: List<HotelBadge> = listOf(),
    val distanceBadge: DistanceBadge? = null,
    val rating: Int = 0,
    val reviewsCount: Int = 0,
    val discount: Int = 0,
    val stars: Int? = null,
    val propertyType: String? = null,
    val showReviewsCount: Boolean = false
) {

    /**
     * Rating, reviewsCount, propertyType and showReviewsCount do not count here, and stars = 0
     * still makes the model non-empty.
     */
    val isEmpty: Boolean
        get() = badges.isEmpty() && discount == 0 && distanceBadge == null && stars == null

    data class HotelBadge(
        val text: String,
        val color: Int,
    )

    data class DistanceBadge(
        val distanceTarget: DistanceTarget,
        val unitSystem: UnitSystem,
        val distance: Int,
        val locationId: Int
    )
}
