/*
 * Holds one clustering result: a position, its grouped points and the north, west, south and east
 * edges of their source cell.
 */
package com.ixdelia.maps.clustering

import com.ixdelia.maps.clustering.quadtree.QuadTreePoint
import com.ixdelia.maps.model.LatLng

class Cluster<out T : QuadTreePoint>(
    val position: LatLng,
    val items: List<T>,
    val north: Double,
    val west: Double,
    val south: Double,
    val east: Double
) {
    /**
     * Equal when position and item count match, even if the items or edges differ; hashCode uses
     * the same two fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Cluster<*>
        if (position != other.position) return false
        return items.size == other.items.size
    }

    override fun hashCode(): Int {
        return 31 * position.hashCode() + items.size
    }

    override fun toString(): String {
        return "Cluster(position=$position, items=$items, north=$north, west=$west, south=$south, east=$east)"
    }

}
