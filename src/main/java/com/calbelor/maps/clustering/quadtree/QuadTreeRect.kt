/*
 * Latitude/longitude rectangle used in quadtree queries; containment includes the edges, so a
 * point on a border matches.
 */
package com.calbelor.maps.clustering.quadtree

import com.calbelor.maps.model.LatLng

class QuadTreeRect(val north: Double, val west: Double, val south: Double, val east: Double) {

    operator fun contains(position: LatLng): Boolean = with(position) {
        longitude in west..east && latitude in south..north
    }

    /**
     * Rectangles that only share an edge count as intersecting.
     */
    fun intersects(bounds: QuadTreeRect): Boolean =
        west <= bounds.east && east >= bounds.west && north >= bounds.south && south <= bounds.north
}
