package com.ixdelia.ui.recycler.nestedrecyclerview

import android.content.Context
import android.util.AttributeSet

/**
 * RecyclerView that ignores requests to disallow touch interception,
 * so its parents can still intercept touch events.
 */
@Suppress("LeakingThis")
open class NestedChildRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedParentRecyclerView(context, attrs, defStyleAttr) {

    /**
     * A NestedParentRecyclerView above this view can therefore still take over a drag once its own
     * slop check passes.
     */
    override fun requestDisallowInterceptTouchEvent(b: Boolean) {
        // do not call super, so the request is neither applied here
        // nor passed on to the parents
    }
}
