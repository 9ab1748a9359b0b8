/*
 * Post-processes distance-based clusters of the visible region so that groups of two or three
 * items whose members lie far apart on screen are split. cluster asks DistanceBasedAlgorithm for
 * static clusters inside the projection's visible bounds and sets the 2- and 3-item ones aside. It
 * picks one offset limit for the whole pass and runs each set-aside cluster through
 * declusteredItems. Everything is then handed back to mapToResults to build bounded Cluster
 * objects. Closeness is judged in screen coordinates from Projection.toScreenLocation, so the same
 * items may split at one zoom and stay grouped at another.
 */
package com.calbelor.maps.clustering.algorithm

import com.calbelor.maps.Projection
import com.calbelor.maps.clustering.Cluster
import com.calbelor.maps.clustering.algorithm.DistanceBasedAlgorithm.StaticCluster
import com.calbelor.maps.clustering.quadtree.QuadTree
import com.calbelor.maps.clustering.quadtree.QuadTreePoint
import kotlin.math.abs

public class CalbelorAlgorithm<T : QuadTreePoint>(
    private val algorithm: DistanceBasedAlgorithm<T>,
    private val bigOffsetLimit: OffsetLimit,
    private val smallOffsetLimit: OffsetLimit,
) {

    public fun cluster(quadTree: QuadTree<T>, projection: Projection, zoom: Float): List<Cluster<T>> {
        val rangeQuery = projection.getVisibleRegion().latLngBounds
        val clusters = algorithm.getStaticClusters(quadTree, rangeQuery, zoom)
        val correctClusters = mutableListOf<StaticCluster<T>>()
        val incorrectClusters = mutableListOf<StaticCluster<T>>()
        for (cluster in clusters) {
            when (cluster.items.size) {
                2,
                3 -> incorrectClusters.add(cluster)

                else -> correctClusters.add(cluster)
            }
        }
        // The limit depends on how many small clusters are on screen: six or more use
        // bigOffsetLimit, while five or fewer, including none, use smallOffsetLimit.
        val offsetLimit = if (incorrectClusters.size > 5) {
            bigOffsetLimit
        } else {
            smallOffsetLimit
        }
        val finalClusters = mutableListOf<StaticCluster<T>>()
        for (cluster in incorrectClusters) {
            finalClusters.addAll(declusteredItems(cluster, projection, offsetLimit))
        }
        // mapToResults drops any cluster whose item list is empty and computes each remaining
        // cluster's bounds from its members.
        return algorithm.mapToResults(correctClusters + finalClusters)
    }

    private fun declusteredItems(
        cluster: StaticCluster<T>,
        projection: Projection,
        offsetLimit: OffsetLimit,
    ): List<StaticCluster<T>> {
        // Clusters of any other size are returned unchanged, so this method is safe to call on any
        // cluster.
        if (cluster.items.size != 2 && cluster.items.size != 3) return listOf(cluster)

        val firstPoint = cluster.items[0]
        val secondPoint = cluster.items[1]
        // A pair that is not beyond the limits counts as close enough to stay in one cluster.
        val firstBetweenSecond = !isBeyondLimits(projection, offsetLimit, firstPoint, secondPoint)

        if (cluster.items.size == 3) {
            val thirdPoint = cluster.items[2]
            val firstBetweenThird = !isBeyondLimits(projection, offsetLimit, firstPoint, thirdPoint)
            val secondBetweenThird = !isBeyondLimits(projection, offsetLimit, secondPoint, thirdPoint)

            // Branch order sets precedence. If every pair is close, the cluster is kept whole.
            // Otherwise the first close pair, checked in the order 1–2, 1–3, 2–3, is grouped and
            // the leftover item stands alone. Example: 1–2 close, 2–3 close, 1–3 far gives
            // clusters {1,2} and {3}.
            when {
                firstBetweenSecond && firstBetweenThird && secondBetweenThird -> {
                    return listOf(cluster)
                }

                firstBetweenSecond -> {
                    // The regrouped pair takes the position of its first item, not the original
                    // cluster's position.
                    val newCluster = firstPoint.clusterOf()
                    newCluster.items.add(secondPoint)
                    return listOf(newCluster, thirdPoint.clusterOf())
                }

                firstBetweenThird -> {
                    val newCluster = firstPoint.clusterOf()
                    newCluster.items.add(thirdPoint)
                    return listOf(newCluster, secondPoint.clusterOf())
                }

                secondBetweenThird -> {
                    val newCluster = secondPoint.clusterOf()
                    newCluster.items.add(thirdPoint)
                    return listOf(firstPoint.clusterOf(), newCluster)
                }

                else -> return listOf(
                    firstPoint.clusterOf(),
                    secondPoint.clusterOf(),
                    thirdPoint.clusterOf(),
                )
            }
        }
        // A two-item cluster is either kept whole or split into two singletons.
        return if (firstBetweenSecond) {
            listOf(cluster)
        } else {
            listOf(
                firstPoint.clusterOf(),
                secondPoint.clusterOf(),
            )
        }
    }

    /**
     * Returns true when the two points are too far apart on screen to share a cluster.
     */
    private fun isBeyondLimits(
        projection: Projection,
        offsetLimit: OffsetLimit,
        firstPoint: QuadTreePoint,
        secondPoint: QuadTreePoint,
    ): Boolean {
        // If either position cannot be projected, the pair counts as within limits, so it stays
        // grouped.
        val globalPoint1 = projection.toScreenLocation(firstPoint.position) ?: return false
        val globalPoint2 = projection.toScreenLocation(secondPoint.position) ?: return false
        // The comparison is strict on each axis. With width 50, an x gap of 50 is still within the
        // limit while 51 is beyond; a large gap on either axis alone is enough.
        return abs(globalPoint1.x - globalPoint2.x) > offsetLimit.width
            || abs(globalPoint1.y - globalPoint2.y) > offsetLimit.height
    }

    /**
     * Wraps one item in a cluster at its own position, with a mutable list so a partner can be
     * added afterwards.
     */
    private fun T.clusterOf(): StaticCluster<T> = StaticCluster(position, mutableListOf(this))

    /**
     * Maximum on-screen gaps, in the units of toScreenLocation's x and y, at which two items may
     * stay grouped.
     */
    public data class OffsetLimit(
        public val width: Int,
        public val height: Int,
    )
}
