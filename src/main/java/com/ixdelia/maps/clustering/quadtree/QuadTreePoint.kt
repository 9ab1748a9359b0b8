/*
 * Anything with a geographic position that the quadtree can store and query.
 */
package com.ixdelia.maps.clustering.quadtree

import com.ixdelia.maps.model.LatLng

interface QuadTreePoint {
    val position: LatLng
}
