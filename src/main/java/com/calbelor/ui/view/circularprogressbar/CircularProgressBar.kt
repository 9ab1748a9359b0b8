package com.calbelor.ui.view.circularprogressbar

import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.widget.ProgressBar
import me.zhanghai.android.materialprogressbar.IndeterminateCircularProgressDrawable

/**
 * The small spinning circle shown while the user's location is looked up.
 */
class CircularProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ProgressBar(context, attrs) {

    init {
        isIndeterminate = true
        indeterminateDrawable = IndeterminateCircularProgressDrawable(context)
    }

    /**
     * Starts the spin over from its first frame.
     */
    fun reset() {
        (indeterminateDrawable as? Animatable)?.run {
            stop()
            start()
        }
    }
}
