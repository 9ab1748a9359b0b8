/*
 * Groups quad-tree points greedily by distance. Each point in the queried bounds that no earlier
 * center has reached becomes a center and collects the neighbours inside a square span sized by
 * zoom. Each neighbour stays with the closest center seen so far and is moved out of an older
 * cluster when a new center is nearer. The per-call maps track each point's current owner and
 * distance. mapToResults then drops clusters emptied by these moves and computes bounding boxes.
 */
package com.calbelor.maps.clustering.algorithm

import com.calbelor.maps.clustering.Cluster
import com.calbelor.maps.clustering.projection.Point
import com.calbelor.maps.clustering.projection.createBondsFromSpan
import com.calbelor.maps.clustering.projection.toPoint
import com.calbelor.maps.clustering.quadtree.QuadTree
import com.calbelor.maps.clustering.quadtree.QuadTreePoint
import com.calbelor.maps.model.LatLng
import com.calbelor.maps.model.LatLngBounds
import kotlin.math.pow

public class DistanceBasedAlgorithm<T : QuadTreePoint> {

    internal fun getStaticClusters(
        quadTree: QuadTree<T>,
        latLngBounds: LatLngBounds,
        zoom: Float,
    ): List<StaticCluster<T>> {
        // The span halves with each whole zoom level, and the fractional part of zoom is dropped.
        // Zoom 3.7 gives 100 / 8 / 256 = 0.048828125 in toPoint's coordinate space.
        val distance = 100.0 / 2.0.pow(zoom.toInt()) / 256.0
        val visited = HashSet<T>()
        val clusters = ArrayList<StaticCluster<T>>()
        val distances = HashMap<T, Double>()
        // distances holds each point's squared distance to the center that currently owns it, and
        // cache holds that owning cluster.
        val cache = HashMap<T, StaticCluster<T>>()

        for (point in quadTree.queryRange(latLngBounds)) {
            // Points already gathered as neighbours never become centers themselves.
            if (visited.contains(point)) continue
            val centerPoint = point.position.toPoint()
            val neighbours = quadTree.queryRange(centerPoint.createBondsFromSpan(distance))
            // Only the point itself was found, so it forms a singleton with distance 0, and a
            // later center at any positive distance leaves it where it is.
            if (neighbours.size == 1) {
                clusters.add(StaticCluster(point.position, mutableListOf(point)))
                visited.add(point)
                distances[point] = 0.0
                continue
            }
            val cluster = StaticCluster<T>(point.position, ArrayList())
            clusters.add(cluster)
            for (neighbour in neighbours) {
                val neighbourPoint = neighbour.position.toPoint()
                val cachedDistance = distances[neighbour]
                val dist = neighbourPoint.squaredDistance(centerPoint)
                // The test is strict, so on a tie the point moves to the newer center. Removing it
                // can leave the older cluster empty.
                if (cachedDistance != null) {
                    if (cachedDistance < dist) continue
                    cache[neighbour]?.items?.remove(neighbour)
                }
                distances[neighbour] = dist
                cluster.items.add(neighbour)
                cache[neighbour] = cluster
            }
            // Every neighbour is marked visited, including those that stayed with an earlier,
            // closer center.
            visited.addAll(neighbours)
        }
        return clusters
    }

    internal fun mapToResults(clusters: List<StaticCluster<T>>): List<Cluster<T>> =
        clusters.mapNotNull { cluster ->
            cluster.items.takeIf(List<*>::isNotEmpty)?.let { items ->
                var north = -90.0
                var south = 90.0
                var west = 180.0
                var east = -180.0

                // The start values are the opposite extremes, so the first item sets all four
                // bounds. A single item gives a zero-size box at its position.
                for (clusterItem in cluster.items) {
                    north = north.coerceAtLeast(clusterItem.position.latitude)
                    south = south.coerceAtMost(clusterItem.position.latitude)
                    west = west.coerceAtMost(clusterItem.position.longitude)
                    east = east.coerceAtLeast(clusterItem.position.longitude)
                }
                Cluster(cluster.position, items, north, west, south, east)
            }
        }

    /**
     * Squared distance is enough because it is only used to compare which center is nearer.
     */
    private fun Point.squaredDistance(other: Point): Double =
        (x - other.x) * (x - other.x) + (y - other.y) * (y - other.y)

    /**
     * Items are mutable so that members can be moved between clusters here and in
     * CalbelorAlgorithm.
     */
    public data class StaticCluster<T : QuadTreePoint>(
        public val position: LatLng,
        public val items: MutableList<T>,
    )
}
