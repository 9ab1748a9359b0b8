/*
 * Builds one ValueAnimator running from 0 to 1 that cross-fades two views. It moves their alpha in
 * opposite directions and switches visibility at the start and at the end.
 */
package com.calbelor.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View

object Animators {
    fun createCrossFadeAnimator(fadeInView: View, fadeOutView: View, duration: Long = 300, hiddenState: Int = View.GONE): Animator {
        val progressAnimator = ValueAnimator.ofFloat(0f, 1f)
        progressAnimator.duration = duration
        // The two alphas always add up to 1; at a fraction of 0.25 the incoming view is at 0.25
        // and the outgoing view at 0.75.
        progressAnimator.addUpdateListener {
            ViewUtils.setViewAlpha(fadeInView, it.animatedFraction)
            ViewUtils.setViewAlpha(fadeOutView, 1 - it.animatedFraction)
        }
        progressAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                ViewUtils.setViewAlpha(fadeInView, 0f)
                fadeInView.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                fadeOutView.visibility = hiddenState
                // Resets full alpha on the hidden view so it is opaque the next time it is shown.
                ViewUtils.setViewAlpha(fadeOutView, 1f)
            }

        })
        return progressAnimator
    }
}
