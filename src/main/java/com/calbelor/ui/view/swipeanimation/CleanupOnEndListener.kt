/*
 * Once the whole hint sequence ends or is cancelled, this clears the set's listeners so it cannot
 * fire again, then removes the overlay.
 */
package com.calbelor.ui.view.swipeanimation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

internal class CleanupOnEndListener(
    private val view: ScrollingAnimationView
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animator: Animator) {
        super.onAnimationEnd(animator)
        view.animatorSet.removeAllListeners()
        view.cleanupAndDetach()
    }
}
