/*
 * Builds and starts the swipe hint played on a ScrollingAnimationView. The overlay fades in, then
 * two identical claw phases run with tapCircleHide between them, and the overlay fades out. Each
 * ValueAnimator passes its values to a ScrollingAnimationUpdateListener tagged with one of the
 * TYPE constants. The whole chain runs on the view's own animatorSet, so cleanupAndDetach can
 * cancel it. CleanupOnEndListener on that set removes the overlay once the sequence finishes.
 */
package com.calbelor.ui.view.swipeanimation

import android.animation.AnimatorSet
import android.animation.ValueAnimator

import unnamed.ScrollingAnimationUpdateListener

internal class AnimationStarter(
    private val view: ScrollingAnimationView
) : () -> Unit {

    override fun invoke() {
        val fadeIn = ValueAnimator
            .ofFloat(0f, 1f)
            .setDuration(300)
            .apply {
                startDelay = 150
                addUpdateListener(ScrollingAnimationUpdateListener(TYPE_FADE_IN, view))
            }
        val clawFadeIn = ValueAnimator
            .ofFloat(1.2f, 1f)
            .setDuration(300)
            .apply {
                addUpdateListener(ScrollingAnimationUpdateListener(TYPE_CLAW_FADE_IN, view))
            }
        val tapCircleShow = ValueAnimator
            .ofFloat(0f, 1f)
            .setDuration(50)
            .apply {
                addUpdateListener(ScrollingAnimationUpdateListener(TYPE_TAP_CIRCLE_SHOW, view))
            }
        val clawFadeOut = ValueAnimator
            .ofFloat(1f, 0f)
            .setDuration(1000)
            .apply {
                addUpdateListener(ScrollingAnimationUpdateListener(TYPE_CLAW_FADE_OUT, view))
            }
        val clawFadeBack = ValueAnimator
            .ofFloat(1f, 1.2f)
            .setDuration(1000)
            .apply {
                addUpdateListener(ScrollingAnimationUpdateListener(TYPE_CLAW_FADE_BACK, view))
            }
        // In LTR the swipe runs from 60% to 30% of the width, for example from 600 to 300 px on a
        // 1000 px view, which matches the 60% circle margin set in onLayout. In RTL it runs the
        // other way, and a width of 0 gives no movement at all.
        val translateAlongX = ValueAnimator
            .ofFloat(
                view.width * if (view.isRtl) 0.3f else 0.6f,
                view.width * if (view.isRtl) 0.6f else 0.3f
            )
            .setDuration(800)
            .apply {
                addUpdateListener(ScrollingAnimationUpdateListener(TYPE_SWIPE, view))
            }
        val tapCircleHide = ValueAnimator
            .ofFloat(1f, 0f)
            .setDuration(400)
            .apply { addListener(CircleResetListener(view)) }

        val fadeOut = ValueAnimator
            .ofFloat(1f, 0f)
            .setDuration(300)
            .apply {
                addUpdateListener(ScrollingAnimationUpdateListener(TYPE_FADE_OUT, view))
            }

        // The three claw animators start together once clawFadeIn (300 ms), tapCircleShow (50 ms)
        // and a 50 ms delay have all finished, so about 300 ms into the phase, and they last 1000
        // ms.
        val clawAnimationSet1 = AnimatorSet().apply {
            play(clawFadeOut)
                .with(clawFadeBack)
                .with(translateAlongX)
                .after(clawFadeIn)
                .after(tapCircleShow)
                .after(50)
        }

        val clawAnimationSet2 = AnimatorSet().apply {
            play(clawFadeOut)
                .with(clawFadeBack)
                .with(translateAlongX)
                .after(clawFadeIn)
                .after(tapCircleShow)
                .after(50)
        }

        // It is added before start, and since cancelling an AnimatorSet also ends it, the overlay
        // is removed both on normal completion and on cancel.
        view.animatorSet.addListener(CleanupOnEndListener(view))
        view.animatorSet.playSequentially(fadeIn, clawAnimationSet1, tapCircleHide, clawAnimationSet2, fadeOut)
        view.animatorSet.start()
    }

    @Suppress("MemberVisibilityCanBePrivate")
    companion object {
        const val TYPE_FADE_IN = 0
        const val TYPE_CLAW_FADE_IN = 1
        const val TYPE_TAP_CIRCLE_SHOW = 2
        const val TYPE_CLAW_FADE_OUT = 3
        const val TYPE_CLAW_FADE_BACK = 4
        const val TYPE_SWIPE = 5
        const val TYPE_FADE_OUT = 6
    }
}
