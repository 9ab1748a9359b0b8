/*
 * When the animator it is attached to ends, this puts the circle back at zero offset, fully
 * transparent and at 1.2 scale.
 */
package com.calbelor.ui.view.swipeanimation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

internal class CircleResetListener(
    private val view: ScrollingAnimationView
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animator: Animator) {
        with(view.circle) {
            translationX = 0f
            alpha = 0f
            scaleX = 1.2f
            scaleY = 1.2f
        }
    }
}
