/*
 * Clusters points on a fixed world grid whose cells halve in size with each zoom level. For every
 * cell overlapping the bounds, it queries the quad tree and emits either one cluster at the mean
 * position of the cell's points, when there are at least minClusterSize of them, or one cluster
 * per point. Cells are anchored at longitude -180 and latitude 90 rather than at the viewport, so
 * a point falls in the same cell at a given zoom wherever the view sits. A view that crosses the
 * anti-meridian is handled as two passes appending to one shared list.
 */
package com.calbelor.maps.clustering.algorithm

import com.calbelor.maps.clustering.Cluster
import com.calbelor.maps.clustering.quadtree.QuadTree
import com.calbelor.maps.clustering.quadtree.QuadTreePoint
import com.calbelor.maps.model.LatLng
import com.calbelor.maps.model.LatLngBounds
import kotlin.math.pow

public class SpacePartitioningAlgorithm<T : QuadTreePoint>(private val minClusterSize: Int) {

    public fun cluster(
        quadTree: QuadTree<T>,
        latLngBounds: LatLngBounds,
        zoom: Float,
    ): List<Cluster<T>> {
        // number of grid cells along each axis at the current zoom
        val rowRange = (2.0.pow(zoom.toDouble()) * 2.0).toLong().toDouble()
        val latMax = latLngBounds.northeast.latitude
        // height of our box
        val cellLatSize = 180.0 / rowRange
        val lonMin = latLngBounds.southwest.longitude
        val lonMax = latLngBounds.northeast.longitude
        // width of our box
        val cellLonSize = 360.0 / rowRange
        val clusters = mutableListOf<Cluster<T>>()

        if (lonMin > lonMax) {
            // if view crosses anti-meridian, split it on two views and calculate clusters separately for each of them
            clustersInsideBounds(clusters, quadTree, latMax, latLngBounds.southwest.latitude, lonMin, 180.0, cellLatSize, cellLonSize)
            clustersInsideBounds(clusters, quadTree, latMax, latLngBounds.southwest.latitude, -180.0, lonMax, cellLatSize, cellLonSize)
        } else {
            clustersInsideBounds(clusters, quadTree, latMax, latLngBounds.southwest.latitude, lonMin, lonMax, cellLatSize, cellLonSize)
        }
        return clusters
    }

    private fun clustersInsideBounds(
        clusters: MutableList<Cluster<T>>,
        tree: QuadTree<T>,
        topMap: Double,
        bottomMap: Double,
        leftMap: Double,
        rightMap: Double,
        cellLatSize: Double,
        cellLonSize: Double,
    ) {
        // Column indices count eastward from -180 and row indices southward from 90. With 22.5°
        // cells, leftMap -10 gives (170 / 22.5) → column 7, which spans -22.5 to 0.
        var outerX = ((180.0 + leftMap) / cellLonSize).toLong()
        val outerY = ((90.0 - topMap) / cellLatSize).toLong()
        // The loops run inclusive up to these indices, and the +1 adds one more column and row.
        // With rightMap 10, the loop reaches column 9 (22.5 to 45), beyond column 8, which holds
        // the edge.
        val maxX = ((180.0 + rightMap) / cellLonSize).toLong() + 1.toLong()
        val maxY = ((90.0 - bottomMap) / cellLatSize).toLong() + 1.toLong()
        while (outerX <= maxX) {
            var innerY = outerY
            while (innerY <= maxY) {
                // calculating coordinates of current cell
                val topArea = 90 - innerY * cellLatSize
                val leftArea = outerX * cellLonSize - 180
                val bottomArea = topArea - cellLatSize
                val rightArea = leftArea + cellLonSize
                // we have X and Y coordinates of current cell
                val smallPoints = tree.queryRange(
                    topArea,
                    leftArea,
                    bottomArea,
                    rightArea,
                )
                if (smallPoints.isNotEmpty()) {
                    // With minClusterSize 3, a cell holding three points yields one cluster at
                    // their average position, while a cell holding two yields two single-point
                    // clusters.
                    if (smallPoints.size >= minClusterSize) {
                        // cluster big
                        val centerLat = smallPoints.sumOf { it.position.latitude } / smallPoints.size
                        val centerLon = smallPoints.sumOf { it.position.longitude } / smallPoints.size
                        val cluster = Cluster(
                            position = LatLng(centerLat, centerLon),
                            items = smallPoints,
                            north = topArea,
                            west = leftArea,
                            south = bottomArea,
                            east = rightArea,
                        )
                        clusters.add(cluster)
                    } else {
                        // cluster small
                        for (point in smallPoints) {
                            // Each single-point cluster still carries the whole cell as its
                            // bounds, so its contains check answers for the cell rather than for
                            // the point.
                            val finalCluster = Cluster(
                                position = point.position,
                                items = listOf(point),
                                north = topArea,
                                west = leftArea,
                                south = bottomArea,
                                east = rightArea,
                            )
                            clusters.add(finalCluster)
                        }
                    }
                }
                innerY++
            }
            outerX++
        }
    }
}
