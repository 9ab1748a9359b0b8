/*
 * Supplies marker icons, one kind for a single item and another for a group of items that form a
 * cluster.
 */
package com.ixdelia.maps.clustering.rendering

import com.ixdelia.maps.clustering.quadtree.QuadTreePoint
import com.ixdelia.maps.model.BitmapDescriptor

public interface IconGenerator<T : QuadTreePoint> {
    public fun getClusterItemIcon(item: T): BitmapDescriptor
    public fun getClusterIcon(items: List<T>): BitmapDescriptor
}
