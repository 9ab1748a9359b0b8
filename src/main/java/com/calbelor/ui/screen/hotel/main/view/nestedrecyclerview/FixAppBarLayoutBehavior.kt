/*
 * Extends the AppBarLayout behavior so that a non-touch (fling) nested scroll stops once the bar
 * reaches either end of its range. Both nested-scroll callbacks first let the base behavior move
 * the bar. They then pass a distance to stopNestedScrollIfNeeded: the pre-scroll dy, or the
 * dyUnconsumed left over after the target scrolled. That method compares the bar's new offset with
 * its limits and stops the target's non-touch nested scroll there. Touch-driven scrolls pass
 * through unchanged.
 */
package com.calbelor.ui.screen.hotel.main.view.nestedrecyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

import com.google.android.material.appbar.AppBarLayout

/**
 * Stops the non-touch nested scroll of the target once the [AppBarLayout] is fully expanded or collapsed.
 */
class FixAppBarLayoutBehavior(
    context: Context,
    attrs: AttributeSet?
) : AppBarLayout.Behavior(context, attrs) {

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        // This runs after super, so the offset checked is the one the base behavior just applied
        // for this dy.
        stopNestedScrollIfNeeded(dy, child, target, type)
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
        // Only scroll the view left unconsumed is checked.
        super.onNestedScroll(
            coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type
        )
        stopNestedScrollIfNeeded(dyUnconsumed, child, target, type)
    }

    fun stopNestedScrollIfNeeded(dy: Int, child: AppBarLayout, target: View, type: Int) {
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            val currentOverScroll = topAndBottomOffset
            // Offset 0 means fully expanded and -totalScrollRange means fully collapsed. For
            // example, with a range of 300, dy > 0 at offset -300 or dy < 0 at offset 0 stops the
            // scroll, while dy of 0 never does.
            if ((dy < 0 && currentOverScroll == 0)
                || (dy > 0 && currentOverScroll == -child.totalScrollRange)
            ) {
                ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH)
            }
        }
    }
}
