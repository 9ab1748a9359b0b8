/*
 * Clusters quad tree points on a grid of equal latitude/longitude cells that gets finer with zoom.
 * cluster sizes the cells and handles a view that crosses the 180° meridian. clustersInsideBounds
 * scans each cell overlapping the view, queries the tree and appends clusters.
 */
package com.ixdelia.maps.clustering.algorithm

import com.ixdelia.maps.clustering.Cluster
import com.ixdelia.maps.clustering.quadtree.QuadTree
import com.ixdelia.maps.clustering.quadtree.QuadTreePoint
import com.ixdelia.maps.model.LatLng
import com.ixdelia.maps.model.LatLngBounds
import kotlin.math.pow

class SpacePartitioningAlgorithm<T : QuadTreePoint>(val minClusterSize: Int, ) {

    fun cluster(quadTree: QuadTree<T>,
                latLngBounds: LatLngBounds,
                zoom: Float): List<Cluster<T>> {

        // Cells per side are 2^zoom·2, truncated. Zoom 3 gives 16 cells, so each cell spans 180/16
        // = 11.25° of latitude and 360/16 = 22.5° of longitude.
        val mapBox: Long = (2.0.pow(zoom.toDouble()) * 2.0).toLong()

        val topLat = latLngBounds.northeast.latitude
        val bottomLat = latLngBounds.southwest.latitude
        val leftLng = latLngBounds.southwest.longitude
        val rightLng = latLngBounds.northeast.longitude

        val stepLat = 180.0 / mapBox
        val stepLng = 360.0 / mapBox

        val clusters = mutableListOf<Cluster<T>>()
        // A west edge east of the east edge means the view wraps the 180° meridian, so each side
        // is scanned separately into the same list.
        if (leftLng > rightLng) {
            // Cross 180-meridian
            clustersInsideBounds(clusters,
                    quadTree, topLat, bottomLat, leftLng, 180.0, stepLat, stepLng)
            clustersInsideBounds(clusters,
                    quadTree, topLat, bottomLat, -180.0, rightLng, stepLat, stepLng)
        } else {
            // Normal case
            clustersInsideBounds(clusters,
                    quadTree, topLat, bottomLat, leftLng, rightLng, stepLat, stepLng)
        }

        return clusters
    }

    /**
     * Fills the {@code clusters} list with clusters which are within bounds provided.
     */
    fun <T : QuadTreePoint> clustersInsideBounds(clusters: MutableList<Cluster<T>>,
                                     quadTree: QuadTree<T>,
                                     topLat: Double, bottomLat: Double,
                                     leftLng: Double, rightLng: Double,
                                     stepLat: Double, stepLng: Double) {

        // Converts the edges to cell indices counted from 180° west and 90° north. With stepLng
        // 22.5, longitude -10 gives x = 170/22.5 = 7.55, truncated to 7.
        val x1 = ((leftLng + 180.0) / stepLng).toLong()
        val y1 = ((90.0 - topLat) / stepLat).toLong()
        // The +1, together with the inclusive ranges below, extends the scan one cell past the
        // east and south edges.
        val x2 = ((rightLng + 180.0) / stepLng).toLong() + 1
        val y2 = ((90.0 - bottomLat) / stepLat).toLong() + 1

        for (x in x1..x2) {
            for (y in y1..y2) {

                val top = 90.0 - y * stepLat
                val left = -180.0 + x * stepLng
                val bottom = top - stepLat
                val right = left + stepLng

                val points = quadTree.queryRange(top, left, bottom, right)
                // Cells with no points add nothing. A cell with at least minClusterSize points
                // becomes one cluster at their mean latitude and longitude; otherwise each point
                // gets its own cluster. Every cluster carries the cell's edges.
                if (points.isEmpty()) continue
                if (points.size >= minClusterSize) {
                    // Fill bucket cluster
                    val clusterPosition = LatLng(
                            points.sumByDouble { it.position.latitude } / points.size,
                            points.sumByDouble { it.position.longitude } / points.size
                    )

                    clusters.add(Cluster(clusterPosition, points,
                            top, left, bottom, right))
                } else {
                    // Fill each individual point
                    for (point in points) {
                        clusters.add(Cluster(point.position, listOf(point),
                                top, left, bottom, right))
                    }
                }
            }
        }
    }

}
