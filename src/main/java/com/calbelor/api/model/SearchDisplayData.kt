/*
 * Pairs per-hotel ranks with badge lists keyed by Int, plus separate vibe badges.
 */
package com.calbelor.api.model

data class SearchDisplayData(
    val rankByHotel: Map<Int, Int>,
    val badges: Badges,
) {
    data class Badges(
        val badgesByHotel: Map<Int, List<Badge>>,
        val vibeBadges: List<Badge>,
    )
}
