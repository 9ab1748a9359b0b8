/*
 * Holds a distance-based algorithm and two pixel offset limits; its helpers build a one-point
 * cluster and test whether two points sit too far apart on screen.
 */
package com.ixdelia.maps.clustering.algorithm

import com.ixdelia.maps.Projection
import com.ixdelia.maps.clustering.quadtree.QuadTreePoint

class CalbelorAlgorithm<T: QuadTreePoint>(
    val algorithm: DistanceBasedAlgorithm<T>,
    val bigOffsetLimit: OffsetLimit,
    val smallOffsetLimit: OffsetLimit
) {

    fun clusterOf(point: T): DistanceBasedAlgorithm.StaticCluster<T> {
        return DistanceBasedAlgorithm.StaticCluster(point.position, mutableListOf(point))
    }


    /**
     * Checks if the second point is beyond the range of the first point on the projection.
     */
    fun isBeyondLimits(projection: Projection,
                       limit: OffsetLimit,
                       point: T,
                       other: T): Boolean {

        // If either point has no screen location, the pair counts as within limits.
        val pixelPoint = projection.toScreenLocation(point.position) ?: return false
        val pixelOther = projection.toScreenLocation(other.position) ?: return false

        val dx = Math.abs(pixelPoint.x - pixelOther.x)
        val dy = Math.abs(pixelPoint.y - pixelOther.y)

        // One axis is enough: dx 30 with width 20 is beyond the limit even when dy is 0.
        return dx > limit.width || dy > limit.height
    }

    data class OffsetLimit(val width: Int, val height: Int)
}
