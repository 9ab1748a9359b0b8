/*
 * Decides when this RecyclerView takes over a touch gesture. onInterceptTouchEvent records the
 * tracked pointer and its start point on down and pointer-down, then on each move hands the event
 * to RecyclerView's own interception only once the offset passes touchSlop along an axis the
 * layout manager can scroll. The public fields carry that state between events, and
 * setScrollingTouchSlop keeps touchSlop matched to the slop constant passed to RecyclerView.
 */
package com.ixdelia.ui.recycler.nestedrecyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs

/**
 * RecyclerView that intercepts a move only once it passes the touch slop in a
 * direction its layout manager can scroll. See [NestedChildRecyclerView].
 */
@Suppress("LeakingThis")
open class NestedParentRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    // Touch tracking state used to decide interception
    @JvmField
    var scrollPointerId = -1
    @JvmField
    var initialTouchX = 0
    @JvmField
    var initialTouchY = 0
    @JvmField
    var touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        return when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                scrollPointerId = e.getPointerId(0)
                // Adding 0.5 before truncating rounds non-negative coordinates to the nearest
                // pixel, so 10.6 becomes 11.
                initialTouchX = (e.x + 0.5f).toInt()
                initialTouchY = (e.y + 0.5f).toInt()
                super.onInterceptTouchEvent(e)
            }
            MotionEvent.ACTION_MOVE -> {
                // If the tracked pointer is missing from this event, the move is not intercepted.
                val index = e.findPointerIndex(scrollPointerId).takeIf { it >= 0 } ?: return false
                val x = (e.getX(index) + 0.5f).toInt()
                val y = (e.getY(index) + 0.5f).toInt()
                if (scrollState != SCROLL_STATE_DRAGGING) {
                    val dx: Int = x - initialTouchX
                    val dy: Int = y - initialTouchY
                    val canScrollHorizontally: Boolean = layoutManager?.canScrollHorizontally() ?: false
                    val canScrollVertically: Boolean = layoutManager?.canScrollVertically() ?: false
                    // An axis starts a scroll only when it can scroll, its offset exceeds
                    // touchSlop, and it is the larger offset or the other axis can also scroll;
                    // with touchSlop 8 in a vertical-only list, dx 20 and dy 10 gives false, so
                    // the move is not intercepted.
                    val startScroll = (canScrollHorizontally && abs(dx) > touchSlop && (abs(dx) >= abs(dy) || canScrollVertically)) ||
                            (canScrollVertically && abs(dy) > touchSlop && (abs(dy) >= abs(dx) || canScrollHorizontally))
                    startScroll && super.onInterceptTouchEvent(e)
                } else {
                    super.onInterceptTouchEvent(e)
                }
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                val index = e.actionIndex
                // A new finger becomes the tracked pointer, and the slop is measured from where it
                // landed.
                scrollPointerId = e.getPointerId(index)
                initialTouchX = (e.getX(index) + 0.5f).toInt()
                initialTouchY = (e.getY(index) + 0.5f).toInt()
                super.onInterceptTouchEvent(e)
            }
            else -> super.onInterceptTouchEvent(e)
        }
    }

    override fun setScrollingTouchSlop(slopConstant: Int) {
        super.setScrollingTouchSlop(slopConstant)
        val vc = ViewConfiguration.get(context)
        // Any other value leaves touchSlop as it was.
        when (slopConstant) {
            TOUCH_SLOP_DEFAULT -> touchSlop = vc.scaledTouchSlop
            TOUCH_SLOP_PAGING -> touchSlop = vc.scaledPagingTouchSlop
        }
    }
}
