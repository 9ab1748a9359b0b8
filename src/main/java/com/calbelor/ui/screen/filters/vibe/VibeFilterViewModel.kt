/*
 * Render state for the vibe toggles; each item's key is its badge code.
 */
package com.calbelor.ui.screen.filters.vibe

data class VibeFilterViewModel(
    val items: List<Item>
) {
    data class Item(
        val key: String,
        val title: String,
        val checked: Boolean
    )
}
