/*
 * Draws fading shadow strips along the top and bottom edges of a scrolling list while content
 * extends past those edges. onScrolled compares the first and last attached children against the
 * padded viewport and stores one flag per edge. dispatchDraw reads those flags after the children
 * are painted and draws one shared gradient into each strip that is needed. The flags change only
 * on scroll events, so no shadow appears before the first scroll.
 */
package com.calbelor.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.GradientDrawable.Orientation.BOTTOM_TOP
import android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM
import androidx.recyclerview.widget.RecyclerView
import android.util.AttributeSet
import com.calbelor.core.R

class BottomSheetRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var drawTopShadow: Boolean = false
    private var drawBottomShadow: Boolean = false

    private val shadowGradient: GradientDrawable
    private val shadowHeight: Int

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.BottomSheetRecyclerView)
        // When the attribute is absent, a fixed default colour is used; the gradient fades from
        // that colour to transparent.
        val color = a.getColor(R.styleable.BottomSheetRecyclerView_shadowColor, Color.parseColor("#55000000"))
        shadowGradient = GradientDrawable(TOP_BOTTOM, intArrayOf(color, Color.TRANSPARENT))
        // Without the attribute the strip is 10 raw pixels tall, not 10 dp.
        shadowHeight = a.getDimensionPixelSize(R.styleable.BottomSheetRecyclerView_shadowHeight, 10)
        a.recycle()
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)

        // With no children attached, both flags keep whatever values they already had.
        if (childCount > 0) {
            val top = scrollY + paddingTop
            val firstView = getChildAt(0)
            val firstViewTop = firstView.top
            // Example: with paddingTop 8, scrollY 0 and the first child's top at -20, 8 > -20
            // holds, so the top shadow is shown.
            drawTopShadow = top > firstViewTop

            val bottom = scrollY + height - paddingBottom
            val lastView = getChildAt(childCount - 1)
            val viewBottom = lastView.bottom
            drawBottomShadow = bottom < viewBottom
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        // This runs after super, so the shadows are drawn over the children. The single drawable
        // is shared by both edges, so its bounds and orientation must be set again before each
        // draw.
        if (drawTopShadow) {
            shadowGradient.setBounds(0, 0, width, shadowHeight)
            shadowGradient.orientation = TOP_BOTTOM
            shadowGradient.draw(canvas)
        }

        if (drawBottomShadow) {
            shadowGradient.setBounds(0, height - shadowHeight, width, height)
            shadowGradient.orientation = BOTTOM_TOP
            shadowGradient.draw(canvas)
        }
    }
}
