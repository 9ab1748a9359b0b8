/*
 * Extends the material bottom sheet behavior so that its own callback field receives every slide
 * and state event. With animations turned off system-wide, a settling sheet jumps straight to its
 * end position because the drag helper's scroller is aborted. Nested scrolls are filtered: while
 * the scrolling child can still move toward its top, the superclass handles the scroll as usual.
 * Once the child cannot move further, a downward drag must build up 300 pixels before the sheet
 * follows it. onStartNestedScroll and onStopNestedScroll set and reset the state that
 * onNestedPreScroll reads.
 */
package cyvatix.common.navigation.view

import android.content.Context
import android.provider.Settings
import android.util.AttributeSet
import android.view.View
import android.widget.OverScroller
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.customview.widget.ViewDragHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.math.abs

class CustomBottomSheetBehavior<V : View>(
    context: Context,
    attrs: AttributeSet?
) : BottomSheetBehavior<V>(context, attrs) {

    internal var scroller: OverScroller? = null
    private var preventCollapse = false
    /**
     * Sign of the last dy; starting at -1 means a first downward drag keeps the preventCollapse
     * value set in onStartNestedScroll.
     */
    private var scrollDirection = -1
    private var distance = 0
    private var isObtainScroller = false
    var callback: BottomSheetCallback? = null

    init {
        // Registered on the superclass here; the override below only stores callers' callbacks, so
        // they do not replace this forwarder.
        super.setBottomSheetCallback(object : BottomSheetCallback() {
            override fun onSlide(v: View, offset: Float) {
                callback?.onSlide(v, offset)
            }

            override fun onStateChanged(v: View, state: Int) {
                callback?.onStateChanged(v, state)
                if (state == STATE_SETTLING && Settings.Global.getFloat(
                        v.context.contentResolver,
                        Settings.Global.ANIMATOR_DURATION_SCALE, 1f
                    ) == 0f
                ) {
                    scroller?.abortAnimation()
                }
            }
        })
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        super.onLayoutChild(parent, child, layoutDirection)
        // Reflection runs once per behavior. Any failure leaves scroller null, which disables that
        // abort and BottomSheetLayout's check for a sheet settling towards hidden.
        if (!isObtainScroller) {
            scroller = runCatching {
                BottomSheetBehavior::class.java.getDeclaredField("viewDragHelper").let { field ->
                    field.isAccessible = true

                    val viewDragHelper = field[this] as? ViewDragHelper

                    viewDragHelper?.let {
                        ViewDragHelper::class.java.getDeclaredField("mScroller").let { scrollerField ->
                            scrollerField.isAccessible = true
                            scrollerField[viewDragHelper] as? OverScroller
                        }
                    }
                }
            }.getOrNull()

            // Set even when reflection fails, so it is not retried on later layouts.
            isObtainScroller = true
        }
        return true
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        // Negative dy pulls the content toward its top, which is the direction that drags the
        // sheet down.
        val direction = Math.signum(dy.toDouble()).toInt()
        if (scrollDirection != direction) {
            scrollDirection = direction
            preventCollapse = target.canScrollVertically(-1)
        }

        var callSuper = false
        when {
            target.canScrollVertically(-1) -> callSuper = true
            !preventCollapse -> {
                // An upward drag, or a dy of 0, clears the build-up and goes straight to the
                // superclass.
                when (scrollDirection) {
                    -1 -> distance += abs(dy)
                    else -> {
                        distance = 0
                        callSuper = true
                    }
                }
                // Example: a dy of -40 per event leaves the sheet still for seven events (280 px)
                // and passes the drag on from the eighth (320 px).
                callSuper = callSuper or (distance >= 300)
            }
        }

        if (callSuper) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        }
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        preventCollapse = target.canScrollVertically(-1)
        return super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type)
    }

    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, child: V, target: View, type: Int) {
        preventCollapse = false
        distance = 0
        super.onStopNestedScroll(coordinatorLayout, child, target, type)
    }

    override fun setBottomSheetCallback(callback: BottomSheetCallback?) {
        this.callback = callback
    }
}
