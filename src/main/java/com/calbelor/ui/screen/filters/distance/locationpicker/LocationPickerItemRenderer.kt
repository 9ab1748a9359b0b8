/*
 * Holds what renders quad-tree points as markers: an icon generator, the target map, and each
 * rendered item's marker.
 */
package com.calbelor.ui.screen.filters.distance.locationpicker

import com.ixdelia.maps.JetMap
import com.ixdelia.maps.clustering.quadtree.QuadTreePoint
import com.ixdelia.maps.model.BitmapDescriptor
import com.ixdelia.maps.model.Marker

class LocationPickerItemRenderer<T : QuadTreePoint>(
    val iconGenerator: (T) -> BitmapDescriptor,
    val map: JetMap
) {
    val renderedItems = HashMap<T, Marker>()
}
