package com.calbelor.ui.screen.filters.amenities.room

internal data class RoomAmenitiesFilterViewModel(
    val items: List<Item>,
    val state: State
) {

    internal data class Item(
        val key: String,
        val title: String,
        val checked: Boolean
    )

    /**
     * Only ENABLED makes the toggles and the view active.
     */
    internal enum class State { DISABLED, LOADING, ENABLED }
}
