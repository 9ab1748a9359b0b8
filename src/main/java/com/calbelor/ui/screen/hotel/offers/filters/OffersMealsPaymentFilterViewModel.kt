/*
 * Immutable screen state: keyed, titled items, each marked checked or unchecked.
 */
package com.calbelor.ui.screen.hotel.offers.filters

data class OffersMealsPaymentFilterViewModel(
    val items: List<Item>
) {

    data class Item(
        val key: String,
        val title: String,
        val checked: Boolean
    )
}
