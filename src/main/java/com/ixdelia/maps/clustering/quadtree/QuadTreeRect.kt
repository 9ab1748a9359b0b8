/*
 * Latitude/longitude box whose contains check includes the edges; a box with west greater than
 * east matches nothing.
 */
package com.ixdelia.maps.clustering.quadtree

import com.ixdelia.maps.model.LatLng

class QuadTreeRect(
    val north: Double,
    val west: Double,
    val south: Double,
    val east: Double
) {
    fun contains(position: LatLng): Boolean {
        return position.longitude >= west && position.longitude <= east &&
                position.latitude >= south && position.latitude <= north
    }
}
