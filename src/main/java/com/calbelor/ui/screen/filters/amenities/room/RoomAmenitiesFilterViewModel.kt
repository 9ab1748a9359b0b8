/*
 * The state the room amenities row renders: its toggle items and whether it is disabled, loading
 * or enabled.
 */
package com.calbelor.ui.screen.filters.amenities.room

data class RoomAmenitiesFilterViewModel(
    val items: List<Item>,
    val state: State
) {

    data class Item(
        val key: String,
        val title: String,
        val checked: Boolean
    )

    enum class State { DISABLED, LOADING, ENABLED }
}
