package com.calbelor.ui.screen.search.map.rendering.annotation.base

/**
 * A marker view that redraws its icon for the scale it is shown at.
 */
interface ScalableView {
    fun updateIconWithCurrentScale()
}
