/*
 * An item animator whose remove and add durations are set to 100 and 200, and which completes
 * change animations at once. It gives subclasses shared accelerate and decelerate interpolators.
 */
package com.calbelor.ui.view.recycler.animator

import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.ixdelia.ui.recycler.BaseItemAnimator

open class BaseListItemAnimator : BaseItemAnimator() {

    protected val outInterpolator = AccelerateInterpolator()
    protected val inInterpolator = DecelerateInterpolator()

    init {
        mRemoveDuration = 100
        mAddDuration = 200
    }

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder,
        fromX: Int,
        fromY: Int,
        toX: Int,
        toY: Int
    ): Boolean {
        // Change animations are skipped: the old and new holders finish at once.
        dispatchAnimationFinished(oldHolder)
        // When one holder serves both sides of the change, it is finished only once.
        if (newHolder !== oldHolder) dispatchAnimationFinished(newHolder)

        // Signals that all animations have ended when nothing else in this animator is still
        // running.
        if (!isRunning()) dispatchAnimationsFinished()
        return true
    }
}
