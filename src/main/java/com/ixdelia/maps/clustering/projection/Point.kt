package com.ixdelia.maps.clustering.projection

/**
 * A position on the unit square of the spherical Mercator projection.
 */
data class Point(val x: Double, val y: Double)
