package com.calbelor.ui.screen.search.map.rendering.annotation.base

import com.ixdelia.maps.model.BitmapDescriptor

/**
 * How one map item or cluster is drawn: every annotation gives its marker icon.
 */
interface Annotation {
    fun createBitmapDescriptor(): BitmapDescriptor
}
