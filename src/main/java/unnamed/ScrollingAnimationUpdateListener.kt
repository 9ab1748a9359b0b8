/*
 * On each animation frame, drives one property of a ScrollingAnimationView, chosen by the
 * AnimationStarter type given at construction. Each known type reads the animator's current value
 * through the view's floatValue extension. It writes that value to the view's alpha, or to the
 * circle's alpha, uniform scale or horizontal position. An unknown type throws
 * NullPointerException on the first frame instead of at construction.
 */
package unnamed

import android.animation.ValueAnimator

import com.calbelor.ui.view.swipeanimation.AnimationStarter
import com.calbelor.ui.view.swipeanimation.ScrollingAnimationView

/**
 * Each type copies floatValue for the current frame into one view property. TYPE_FADE_IN and
 * TYPE_FADE_OUT set the same property, as do TYPE_CLAW_FADE_IN and TYPE_CLAW_FADE_BACK, and
 * TYPE_TAP_CIRCLE_SHOW and TYPE_CLAW_FADE_OUT.
 */
class ScrollingAnimationUpdateListener(private val type: Int, private val view: Any) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            AnimationStarter.TYPE_FADE_IN -> {
                view as ScrollingAnimationView
                view.alpha = with(view) { animation.floatValue() }
            }

            AnimationStarter.TYPE_CLAW_FADE_IN -> {
                view as ScrollingAnimationView
                // X and Y receive the same value, so the circle scales uniformly around its pivot.
                view.circle.apply {
                    val scale = with(view) { animation.floatValue() }
                    scaleX = scale
                    scaleY = scale
                }
            }

            AnimationStarter.TYPE_TAP_CIRCLE_SHOW -> {
                view as ScrollingAnimationView
                view.circle.alpha = with(view) { animation.floatValue() }
            }

            AnimationStarter.TYPE_CLAW_FADE_OUT -> {
                view as ScrollingAnimationView
                view.circle.alpha = with(view) { animation.floatValue() }
            }

            AnimationStarter.TYPE_CLAW_FADE_BACK -> {
                view as ScrollingAnimationView
                view.circle.apply {
                    val scale = with(view) { animation.floatValue() }
                    scaleX = scale
                    scaleY = scale
                }
            }

            AnimationStarter.TYPE_SWIPE -> {
                view as ScrollingAnimationView
                // translationX is an offset from the circle's layout left, so subtracting left
                // puts its left edge at the animated x. For example, a value of 300 with left at
                // 100 gives translationX 200.
                view.circle.translationX = with(view) { animation.floatValue() } - view.circle.left
            }

            AnimationStarter.TYPE_FADE_OUT -> {
                view as ScrollingAnimationView
                view.alpha = with(view) { animation.floatValue() }
            }

            else -> throw NullPointerException()
        }
    }
}
