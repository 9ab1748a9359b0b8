/*
 * The bed-type filter options, each with a key, a title and a checked flag.
 */
package com.calbelor.ui.screen.hotel.offers.filters

data class BedTypeFilterViewModel(
    val items: List<Item>
) {
    data class Item(
        val key: String,
        val title: String,
        val checked: Boolean
    )
}
