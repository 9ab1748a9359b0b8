/*
 * Declares StaticCluster, a mutable pairing of a position with its item list, which
 * CalbelorAlgorithm.clusterOf builds around a single point.
 */
package com.ixdelia.maps.clustering.algorithm

import com.ixdelia.maps.clustering.quadtree.QuadTreePoint
import com.ixdelia.maps.model.LatLng

class DistanceBasedAlgorithm<T: QuadTreePoint> {

    class StaticCluster<T : QuadTreePoint>(
            var position: LatLng,
            var items: MutableList<T>
    ) {

        /**
         * Unlike Cluster, equality compares the whole item lists element by element in order, not
         * just their sizes; hashCode uses the same fields.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StaticCluster<*>) return false

            if (position != other.position) return false
            if (items != other.items) return false

            return true
        }

        override fun hashCode(): Int {
            var result = position.hashCode()
            result = 31 * result + items.hashCode()
            return result
        }

        override fun toString(): String {
            return "StaticCluster(position=$position, items=$items)"
        }

    }
}
