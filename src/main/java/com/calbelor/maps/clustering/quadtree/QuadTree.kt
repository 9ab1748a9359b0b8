package com.calbelor.maps.clustering.quadtree

import com.calbelor.maps.model.LatLngBounds

/**
 * Every root node gets the same bucketSize, including after clear().
 */
class QuadTree<T : QuadTreePoint>(private val bucketSize: Int) {

    private var root: QuadTreeNode<T> = createRootNode(bucketSize)

    fun insert(point: T) {
        root.insert(point)
    }

    fun queryRange(bounds: LatLngBounds): List<T> {
        // Reorders the corners into the north, west, south, east order that QuadTreeRect expects.
        // Bounds across the 180° meridian (west east of east) are queried as two ranges, one on each side.
        if (bounds.southwest.longitude > bounds.northeast.longitude) {
            return queryRange(bounds.northeast.latitude, bounds.southwest.longitude, bounds.southwest.latitude, 180.0) +
                queryRange(bounds.northeast.latitude, -180.0, bounds.southwest.latitude, bounds.northeast.longitude)
        }
        return queryRange(
            bounds.northeast.latitude,
            bounds.southwest.longitude,
            bounds.southwest.latitude,
            bounds.northeast.longitude
        )
    }

    fun queryRange(
        n: Double, w: Double, s: Double, e: Double
    ): List<T> = queryRange(QuadTreeRect(n, w, s, e))

    fun queryRange(
        rect: QuadTreeRect
    ): List<T> {

        // A fresh list per query, so the result is empty when nothing matches.
        val found = mutableListOf<T>()

        root.queryRange(rect, found)

        return found
    }

    fun clear() {
        // Replaces the root instead of emptying it, so every inserted point is dropped.
        root = createRootNode(bucketSize)
    }

    // The root node covers the whole globe
    private fun createRootNode(bucketSize: Int): QuadTreeNode<T> {
        return QuadTreeNode(
            90.0,
            -180.0,
            -90.0,
            180.0,
            bucketSize
        )
    }
}
