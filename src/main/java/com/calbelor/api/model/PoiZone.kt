/*
 * Models a categorized zone as depth-labelled levels of coordinate polygons, with an optional
 * order.
 */
package com.calbelor.api.model

data class PoiZone(
    val title: String,
    val levels: List<Level>,
    val category: String,
    val order: Int?
) {
    data class Level(
        val depth: String,
        val polygons: List<Polygon>
    )
    data class Polygon(
        val coordinates: List<Coordinates>
    )
}
