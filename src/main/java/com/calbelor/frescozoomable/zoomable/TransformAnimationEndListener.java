/*
 * Animator listener that closes out an AnimatedZoomableController's animation, whether the
 * animation ends or is cancelled.
 */
package com.calbelor.frescozoomable.zoomable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Ends the controller's animation: clears its animating flag and listeners, restarts the gesture
 * from the new transform and runs onAnimationComplete, if any.
 */
public class TransformAnimationEndListener extends AnimatorListenerAdapter {

    private final AnimatedZoomableController controller;
    private final Runnable onAnimationComplete;

    public TransformAnimationEndListener(AnimatedZoomableController controller, Runnable onAnimationComplete) {
        this.controller = controller;
        this.onAnimationComplete = onAnimationComplete;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        finish();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        finish();
    }

    private void finish() {
        // ValueAnimator.cancel() calls onAnimationCancel and then onAnimationEnd, so finish() may
        // run twice; this flag turns the second call into a no-op.
        if (!controller.mIsAnimating) {
            return;
        }
        // The flag is cleared before the gesture restarts. If the restart reaches the controller's
        // onGestureBegin, its stopAnimation() then returns at once instead of cancelling the
        // animator again from inside its own callback.
        controller.mIsAnimating = false;
        controller.mValueAnimator.removeAllUpdateListeners();
        controller.mValueAnimator.removeAllListeners();
        controller.mGestureDetector.restartGesture();
        if (onAnimationComplete != null) {
            onAnimationComplete.run();
        }
    }
}
