/*
 * Draws a fading shadow strip along the top and/or bottom edge of a RecyclerView when the content
 * runs past those edges. onScrolled sets two flags by comparing the first and last attached
 * children with the padded viewport, and dispatchDraw reads them on the next draw. Both strips
 * share one GradientDrawable, whose bounds and orientation are reset before each draw. Both flags
 * start false and change only after a scroll with at least one child attached.
 */
package com.calbelor.ui.screen.search.map.hotelgroup.fragment.bottomsheet

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.calbelor.core.R

class BottomSheetRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    private val shadowGradient: GradientDrawable
    private val shadowHeight: Int
    private var drawBottomShadow: Boolean = false
    private var drawTopShadow: Boolean = false

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.BottomSheetRecyclerView)
        val shadowColor = a.getColor(R.styleable.BottomSheetRecyclerView_shadowColor, Color.parseColor("#55000000"))
        shadowGradient = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(shadowColor, Color.TRANSPARENT)
        )
        // getDimensionPixelSize gives pixels, so the fallback is 10 px rather than 10 dp.
        shadowHeight = a.getDimensionPixelSize(R.styleable.BottomSheetRecyclerView_shadowHeight, 10)
        a.recycle()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Children are drawn first, so the shadows are painted on top of them.
        super.dispatchDraw(canvas)
        if (drawTopShadow) {
            shadowGradient.setBounds(0, 0, width, shadowHeight)
            // The orientation is set again here because the bottom branch flips the same drawable
            // to BOTTOM_TOP.
            shadowGradient.orientation = GradientDrawable.Orientation.TOP_BOTTOM
            shadowGradient.draw(canvas)
        }
        if (drawBottomShadow) {
            shadowGradient.setBounds(0, height - shadowHeight, width, height)
            shadowGradient.orientation = GradientDrawable.Orientation.BOTTOM_TOP
            shadowGradient.draw(canvas)
        }
    }

    override fun onScrolled(dx: Int, dy: Int) {
        val childCount = childCount
        // With no children attached, both flags keep their previous values.
        if (childCount > 0) {
            // Example: with scrollY 0, paddingTop 8 and first child top 0, 8 > 0 gives true,
            // because that child is partly covered by the top padding.
            drawTopShadow = scrollY + paddingTop > getChildAt(0).top
            drawBottomShadow = scrollY + height - paddingBottom < getChildAt(childCount - 1).bottom
        }
    }
}
