/*
 * Draws a drawable divider after each list item except the last: below items in a vertical list
 * and to their right in a horizontal one. getItemOffsets reserves room for the divider, and onDraw
 * paints it into that room. Both use the same conditionsToDrawSucceed check, so space is reserved
 * exactly where a divider is drawn. Subclasses can skip items through canDraw and inset dividers
 * through sideOffset.
 */
package com.calbelor.utils.recycler

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.support.v4.view.ViewCompat
import android.support.v7.widget.RecyclerView
import android.view.View

open class DividerItemDecoration(
    private val orientation: Int,
    private val divider: Drawable
) : RecyclerView.ItemDecoration() {

    /**
     * Scratch rect refilled for every child during drawing; its contents only hold for the current
     * loop iteration.
     */
    private val bounds = Rect()

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State?) {
        if (parent.layoutManager == null) {
            return
        }
        // Any orientation value other than the two constants draws nothing.
        if (orientation == VERTICAL) {
            drawVertical(c, parent)
        } else if (orientation == HORIZONTAL) {
            drawHorizontal(c, parent)
        }
    }

    @SuppressLint("NewApi")
    private fun drawVertical(canvas: Canvas, view: RecyclerView) {
        canvas.save()
        val left: Int
        val right: Int

        left = view.paddingLeft + sideOffset(view)
        right = view.width - view.paddingRight - sideOffset(view)

        // The vertical path always clips to the padding, whatever clipToPadding says.
        canvas.clipRect(left, view.paddingTop, right,
                view.height - view.paddingBottom)

        val childCount = view.childCount
        for (childIndex in 0 until childCount) {
            val child = view.getChildAt(childIndex)
            view.getDecoratedBoundsWithMargins(child, bounds)
            // The divider ends at the child's decorated bottom, which includes the offset from
            // getItemOffsets, shifted by the translation so it follows moving items; e.g. bottom
            // 200, translationY 10.4 and height 2 give top 208 and bottom 210.
            val bottom = bounds.bottom + Math.round(ViewCompat.getTranslationY(child))
            val top = bottom - divider.intrinsicHeight
            divider.setBounds(left, top, right, bottom)
            if (conditionsToDrawSucceed(view, child)) {
                divider.draw(canvas)
            }
        }
        canvas.restore()
    }

    @SuppressLint("NewApi")
    private fun drawHorizontal(canvas: Canvas, view: RecyclerView) {
        canvas.save()
        val top: Int
        val bottom: Int

        // Without clipping to padding, the divider spans the full height minus only sideOffset,
        // and no clip is set.
        if (view.clipToPadding) {
            top = view.paddingTop + sideOffset(view)
            bottom = view.height - view.paddingBottom - sideOffset(view)
            canvas.clipRect(view.paddingLeft, top,
                    view.width - view.paddingRight, bottom)
        } else {
            top = sideOffset(view)
            bottom = view.height - sideOffset(view)
        }

        val childCount = view.childCount
        for (childIndex in 0 until childCount) {
            val child = view.getChildAt(childIndex)
            view.layoutManager.getDecoratedBoundsWithMargins(child, bounds)
            val right = bounds.right + Math.round(ViewCompat.getTranslationX(child))
            val left = right - divider.intrinsicWidth
            divider.setBounds(left, top, right, bottom)
            if (conditionsToDrawSucceed(view, child)) {
                divider.draw(canvas)
            }
        }
        canvas.restore()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State?) {
        // Items failing the shared check get an empty offset. An orientation matching neither
        // constant leaves outRect as passed in.
        if (!conditionsToDrawSucceed(parent, view)) {
            outRect.setEmpty()
        } else if (orientation == VERTICAL) {
            outRect.set(0, 0, 0, divider.intrinsicHeight)
        } else if (orientation == HORIZONTAL) {
            outRect.set(0, 0, divider.intrinsicWidth, 0)
        }
    }

    // No divider after the last item
    private fun conditionsToDrawSucceed(view: RecyclerView, child: View): Boolean {
        val position = view.getChildAdapterPosition(child)
        // With 5 items, position 4 gets no divider; canDraw can exclude more.
        return position != view.adapter.itemCount - 1 && canDraw(view, child)
    }

    /**
     * Returning false removes both the divider and the space reserved for it.
     */
    protected open fun canDraw(recyclerView: RecyclerView, view: View): Boolean {
        return true
    }

    /**
     * Inset in pixels applied at both ends of each divider across the list; default 0.
     */
    protected open fun sideOffset(parent: RecyclerView): Int {
        return 0
    }

    companion object {
        val HORIZONTAL = 0
        val VERTICAL = 1
    }

}
