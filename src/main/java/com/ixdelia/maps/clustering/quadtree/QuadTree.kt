package com.ixdelia.maps.clustering.quadtree

import com.ixdelia.maps.model.LatLngBounds

class QuadTree<T : QuadTreePoint>(
    val bucketSize: Int
) {


    /**
     * The root spans the whole globe: north 90, west -180, south -90, east 180.
     */
    var root = QuadTreeNode<T>(90.0, -180.0, -90.0, 180.0, bucketSize)

    fun insert(point: T) {
        root.insert(point)
    }

    /**
     * A fresh root is created rather than emptying the existing tree.
     */
    fun clear() {
        root = QuadTreeNode(90.0, -180.0, -90.0, 180.0, bucketSize)
    }

    fun queryRange(bounds: LatLngBounds): List<T> {
        // Argument order is north, west, south, east. Bounds across the 180° meridian (west east of
        // east) are queried as two ranges, one on each side.
        if (bounds.southwest.longitude > bounds.northeast.longitude) {
            return queryRange(bounds.northeast.latitude, bounds.southwest.longitude, bounds.southwest.latitude, 180.0) +
                    queryRange(bounds.northeast.latitude, -180.0, bounds.southwest.latitude, bounds.northeast.longitude)
        }
        return queryRange(bounds.northeast.latitude, bounds.southwest.longitude,
                bounds.southwest.latitude, bounds.northeast.longitude)
    }

    /**
     * Finds all points inside a range.
     */
    fun queryRange(top: Double, left: Double, bottom: Double, right: Double): List<T> {

        val queryRect = QuadTreeRect(top, left, bottom, right)
        val result = mutableListOf<T>()
        root.queryRange(queryRect, result)

        return result
    }

}
