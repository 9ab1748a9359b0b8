package unnamed

import android.animation.ValueAnimator

import com.calbelor.ui.view.swipeanimation.ScrollingAnimationView

/**
 * Each variant copies floatValue for the current frame into one view property. Variants 0 and 6
 * set the same property, as do 1 and 4, and 2 and 3.
 */
class ScrollingAnimationUpdateListener(private val variant: Int, private val capture: Any) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (variant) {
            0 -> {
                capture as ScrollingAnimationView
                capture.alpha = with(capture) { animation.floatValue() }
            }

            1 -> {
                capture as ScrollingAnimationView
                capture.circle.apply {
                    val scale = with(capture) { animation.floatValue() }
                    scaleX = scale
                    scaleY = scale
                }
            }

            2 -> {
                capture as ScrollingAnimationView
                capture.circle.alpha = with(capture) { animation.floatValue() }
            }

            3 -> {
                capture as ScrollingAnimationView
                capture.circle.alpha = with(capture) { animation.floatValue() }
            }

            4 -> {
                capture as ScrollingAnimationView
                capture.circle.apply {
                    val scale = with(capture) { animation.floatValue() }
                    scaleX = scale
                    scaleY = scale
                }
            }

            5 -> {
                capture as ScrollingAnimationView
                // Subtracting left turns an absolute x into an offset. With a value of 120 and
                // left of 20, translationX becomes 100, which puts the circle at x 120.
                capture.circle.translationX = with(capture) { animation.floatValue() } - capture.circle.left
            }

            6 -> {
                capture as ScrollingAnimationView
                capture.alpha = with(capture) { animation.floatValue() }
            }

            else -> throw NullPointerException()
        }
    }
}
