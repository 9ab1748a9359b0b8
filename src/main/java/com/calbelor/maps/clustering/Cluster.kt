/*
 * Holds one clustering result: a display position, its member items, and a north/west/south/east
 * box that is used for hit testing and kept out of equality.
 */
package com.calbelor.maps.clustering

import com.calbelor.maps.clustering.quadtree.QuadTreePoint
import com.calbelor.maps.model.LatLng

public class Cluster<T : QuadTreePoint>(
    public val position: LatLng,
    public val items: List<T>,
    private val north: Double,
    private val west: Double,
    private val south: Double,
    private val east: Double,
) {

    /**
     * Both ends of each range are inclusive, so a position lying exactly on an edge of the box
     * counts as inside.
     */
    public fun contains(position: LatLng): Boolean {
        return position.longitude in west..east && position.latitude in south..north
    }

    /**
     * Compares only position and item count, not item contents or bounds, so two clusters at one
     * spot holding different items of equal number are equal; hashCode mixes the same two fields
     * to stay consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Cluster<*>

        if (position != other.position) return false
        if (items.size != other.items.size) return false

        return true
    }

    override fun hashCode(): Int {
        var result = position.hashCode()
        result = 31 * result + items.size
        return result
    }

    override fun toString(): String {
        return "Cluster(position=$position, items=$items, north=$north, west=$west, south=$south, east=$east)"
    }
}
