/*
 * Feeds every touch the list receives to a GestureDetector and calls an optional listener when a
 * single tap lands where no child view lies. The event is still handed on to normal RecyclerView
 * dispatch.
 */
package com.calbelor.ui.screen.filters.name.picker.view

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that reports a tap on its empty area, where no child is under the finger.
 */
class TouchyRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    interface OnNoChildClickListener {
        fun onNoChildClick()
    }

    private var onNoChildClickListener: OnNoChildClickListener? = null

    private val tapDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean = true
    })

    fun setOnNoChildClickListener(listener: OnNoChildClickListener?) {
        onNoChildClickListener = listener
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Because onSingleTapUp returns true, onTouchEvent reports true only on the up event of a
        // tap, and the hit test uses that event's coordinates.
        if (tapDetector.onTouchEvent(ev) && findChildViewUnder(ev.x, ev.y) == null) {
            onNoChildClickListener?.onNoChildClick()
        }
        return super.dispatchTouchEvent(ev)
    }
}
