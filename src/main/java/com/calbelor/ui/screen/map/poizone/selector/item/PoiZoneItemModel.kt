/*
 * Holds one zone row's display name and whether its radio button is checked.
 */
package com.calbelor.ui.screen.map.poizone.selector.item

data class PoiZoneItemModel(
    val poiZone: String,
    val checked: Boolean
)
