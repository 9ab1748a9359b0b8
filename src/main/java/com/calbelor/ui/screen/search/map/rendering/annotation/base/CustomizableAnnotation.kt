package com.calbelor.ui.screen.search.map.rendering.annotation.base

import com.ixdelia.maps.model.MarkerOptions

/**
 * An annotation that sets its own marker options (icon, title, anchor, z-index).
 */
interface CustomizableAnnotation : Annotation {
    fun attachTo(options: MarkerOptions)
}
