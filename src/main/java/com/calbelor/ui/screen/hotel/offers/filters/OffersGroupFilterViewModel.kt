/*
 * Immutable screen state: a list of keyed, titled, checkable items.
 */
package com.calbelor.ui.screen.hotel.offers.filters

data class OffersGroupFilterViewModel(
    val items: List<Item>
) {

    data class Item(
        val key: String,
        val title: String,
        val checked: Boolean
    )
}
