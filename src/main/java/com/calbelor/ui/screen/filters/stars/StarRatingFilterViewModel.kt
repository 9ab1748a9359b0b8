/*
 * Snapshot the row renders: one checked flag per star count, and whether the row accepts input.
 */
package com.calbelor.ui.screen.filters.stars

data class StarRatingFilterViewModel(
    val items: List<Item>,
    val state: State,
) {
    data class Item(
        val numStars: Int,
        val checked: Boolean,
    )

    enum class State {
        DISABLED, ENABLED
    }
}
