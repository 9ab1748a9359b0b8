/*
 * One selector row: a zone name and whether it is checked.
 */
package com.calbelor.ui.screen.search.map.poizone.selector.item

data class PoiZoneItemModel(
        val poiZone: String,
        val checked: Boolean
)
