/*
 * Declares an empty generic contract for algorithms over QuadTreePoint subtypes.
 */
package com.ixdelia.maps.clustering.algorithm

import com.ixdelia.maps.clustering.quadtree.QuadTreePoint

interface Algorithm<T: QuadTreePoint>
