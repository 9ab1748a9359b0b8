/*
 * Reserves a gap after each RecyclerView item and paints a divider drawable into it, either below
 * items (orientation 1) or to their right (orientation 0). getItemOffsets sizes the gap from the
 * drawable's intrinsic height or width. onDraw then places the divider at each child's decorated
 * bottom or right edge. Both methods go through conditionsToDrawSucceed, so an item without a
 * divider also gets no gap. Subclasses can narrow drawing through canDraw and inset the divider on
 * the cross axis through sideOffset.
 */
package com.calbelor.ui.recycler.decoration

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

open class DividerItemDecoration(
    val orientation: Int,
    val divider: Drawable
) : RecyclerView.ItemDecoration() {

    /**
     * Scratch rectangle shared by every child in the draw loops; each
     * getDecoratedBoundsWithMargins call overwrites it, so it holds meaningful data only inside
     * one loop iteration.
     */
    val bounds = Rect()

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Without a layout manager nothing is drawn; an orientation other than 0 or 1 also draws
        // nothing here and leaves getItemOffsets' outRect untouched.
        if (parent.layoutManager == null) return
        // 0 = horizontal, 1 = vertical
        when (orientation) {
            0 -> drawHorizontal(c, parent)
            1 -> drawVertical(c, parent)
        }
    }

    @SuppressLint("NewApi")
    fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        val left: Int
        val right: Int
        left = parent.paddingLeft + sideOffset(parent)
        right = (parent.width - parent.paddingRight) - sideOffset(parent)
        // Clipping keeps dividers out of the parent's padding and out of the sideOffset inset
        // while children scroll underneath them.
        canvas.clipRect(
            left,
            parent.paddingTop,
            right,
            parent.height - parent.paddingBottom
        )
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, bounds)
            // Decorated bounds already include the gap reserved by getItemOffsets, so the divider
            // fills it; adding translationY lets it follow animated children, e.g. bottom 200 with
            // translationY 10.4 gives 210, and a 2px divider spans 208 to 210.
            val bottom = bounds.bottom + Math.round(ViewCompat.getTranslationY(child))
            val top = bottom - divider.intrinsicHeight
            divider.setBounds(left, top, right, bottom)
            if (conditionsToDrawSucceed(parent, child)) divider.draw(canvas)
        }
        canvas.restore()
    }

    @SuppressLint("NewApi")
    fun drawHorizontal(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        val top: Int
        val bottom: Int
        // Only when the parent clips to padding is the divider confined within padding; otherwise
        // it spans the full height minus sideOffset and no clip is applied.
        if (parent.clipToPadding) {
            top = parent.paddingTop + sideOffset(parent)
            bottom = (parent.height - parent.paddingBottom) - sideOffset(parent)
            canvas.clipRect(
                parent.paddingLeft, top,
                parent.width - parent.paddingRight, bottom
            )
        } else {
            top = sideOffset(parent)
            bottom = parent.height - sideOffset(parent)
        }
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            parent.layoutManager?.getDecoratedBoundsWithMargins(child, bounds)
            val right = bounds.right + Math.round(ViewCompat.getTranslationX(child))
            val left = right - divider.intrinsicWidth
            divider.setBounds(left, top, right, bottom)
            if (conditionsToDrawSucceed(parent, child)) divider.draw(canvas)
        }
        canvas.restore()
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Clearing the rect must match the onDraw check, otherwise an empty gap would appear where
        // no divider is painted.
        if (!conditionsToDrawSucceed(parent, view)) {
            outRect.setEmpty()
            return
        }
        if (orientation == 1) outRect.set(
            0,
            0,
            0,
            divider.intrinsicHeight
        ) else if (orientation == 0) outRect.set(
            0,
            0,
            divider.intrinsicWidth,
            0
        )
    }

    // No divider after the last adapter item
    fun conditionsToDrawSucceed(parent: RecyclerView, view: View): Boolean {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // With 5 items, position 4 equals count - 1 and gets no divider or gap; positions 0 to 3
        // still depend on canDraw.
        return position != count - 1 && canDraw(parent, view)
    }

    /**
     * Hook for subclasses to suppress the divider for specific items; returning false also removes
     * the reserved gap.
     */
    open fun canDraw(recyclerView: RecyclerView, view: View): Boolean = true

    /**
     * Inset in pixels applied at both ends of the divider on the cross axis.
     */
    open fun sideOffset(parent: RecyclerView): Int = 0

    companion object
}
