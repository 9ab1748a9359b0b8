/*
 * Layout params that add a collapse mode and a parallax multiplier to FrameLayout params. They are
 * read from the same XML attributes as CollapsingToolbarLayout children, so the layout can act on
 * layout_collapseMode and layout_collapseParallaxMultiplier.
 */
package com.calbelor.ui.screen.hotel.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.calbelor.core.R

class HotelCollapsingToolbarLayoutParams : FrameLayout.LayoutParams {
    var collapseMode = CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_OFF
    /**
     * Fraction of the scroll distance that a parallax child moves down to counter the scroll.
     */
    var parallaxMultiplier = 0.5f

    constructor(c: Context, attrs: AttributeSet) : super(c, attrs) {
        val tintBottomLeftAttrs =
            c.obtainStyledAttributes(attrs, R.styleable.CollapsingToolbarLayout_Layout)
        collapseMode = tintBottomLeftAttrs.getInt(
            R.styleable.CollapsingToolbarLayout_Layout_layout_collapseMode,
            CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_OFF
        )
        parallaxMultiplier = tintBottomLeftAttrs.getFloat(
            R.styleable.CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier,
            0.5f
        )
        // The TypedArray is recycled after both values are read, so it must not be accessed
        // afterwards.
        tintBottomLeftAttrs.recycle()
    }

    constructor(width: Int, height: Int) : super(width, height)

    @Suppress("RestrictedApi")
    constructor(p: ViewGroup.LayoutParams) : super(p)
}
