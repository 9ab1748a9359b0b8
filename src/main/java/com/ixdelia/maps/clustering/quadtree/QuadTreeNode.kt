/*
 * Stores points in a square that is a leaf bucket until it splits, after which its four quarters
 * take every later point. insert returns false for a point outside the bounds, so a parent hands a
 * point to the first quarter that accepts it. queryRange skips any node whose bounds miss the
 * range and adds matching points to the caller's list.
 */
package com.ixdelia.maps.clustering.quadtree

/**
 * One square of the tree: holds up to bucketSize points, then splits into four quarters and hands
 * its points down to them.
 */
class QuadTreeNode<T : QuadTreePoint>(
    north: Double,
    west: Double,
    south: Double,
    east: Double,
    private val bucketSize: Int
) {
    private val bounds = QuadTreeRect(north, west, south, east)
    private val points = mutableListOf<T>()
    private var children: List<QuadTreeNode<T>>? = null

    fun insert(point: T): Boolean {
        if (!bounds.contains(point.position)) return false
        val children = children
        if (children == null) {
            points += point
            // While every point shares the new point's position, no split can separate them, so
            // the bucket grows past bucketSize instead.
            if (points.size > bucketSize && points.any { it.position != point.position }) split()
            return true
        }
        return children.any { it.insert(point) }
    }

    fun queryRange(range: QuadTreeRect, result: MutableList<T>) {
        // Rects that only share an edge still count as intersecting.
        if (bounds.west > range.east || bounds.east < range.west ||
            bounds.north < range.south || bounds.south > range.north
        ) return
        points.filterTo(result) { range.contains(it.position) }
        children?.forEach { it.queryRange(range, result) }
    }

    private fun split() {
        val midLat = (bounds.north + bounds.south) / 2
        val midLng = (bounds.west + bounds.east) / 2
        val quarters = listOf(
            QuadTreeNode<T>(bounds.north, bounds.west, midLat, midLng, bucketSize),
            QuadTreeNode<T>(bounds.north, midLng, midLat, bounds.east, bucketSize),
            QuadTreeNode<T>(midLat, bounds.west, bounds.south, midLng, bucketSize),
            QuadTreeNode<T>(midLat, midLng, bounds.south, bounds.east, bucketSize)
        )
        // children is set first, so later inserts skip this node's list.
        children = quarters
        points.forEach { point -> quarters.any { it.insert(point) } }
        points.clear()
    }
}
