package com.calbelor.frescozoomable.zoomable;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.view.animation.DecelerateInterpolator;

import com.calbelor.frescozoomable.gesture.TransformGestureDetector;

/**
 * A DefaultZoomableController that can animate its transform to a new one: mValueAnimator runs
 * from 0 to 1 and TransformUpdateListener blends mStartValues into mStopValues on each frame.
 */
public class AnimatedZoomableController extends DefaultZoomableController {

    public final ValueAnimator mValueAnimator = ValueAnimator.ofFloat(0f, 1f);
    public final float[] mStartValues = new float[9];
    public final float[] mStopValues = new float[9];
    public final float[] mCurrentValues = new float[9];
    public final Matrix mNewTransform = new Matrix();
    public boolean mIsAnimating = false;

    public AnimatedZoomableController(TransformGestureDetector transformGestureDetector) {
        super(transformGestureDetector);
        mValueAnimator.setInterpolator(new DecelerateInterpolator());
    }

    /**
     * Cancels a running animation; the transform stays where the animation left it.
     */
    public void stopAnimation() {
        if (!mIsAnimating) {
            return;
        }
        mValueAnimator.removeAllUpdateListeners();
        mValueAnimator.removeAllListeners();
        mValueAnimator.cancel();
        mIsAnimating = false;
    }

    /**
     * Sets the active transform to the blend of the start and stop values at fraction.
     */
    public void setTransformAt(float fraction) {
        for (int i = 0; i < 9; i++) {
            mCurrentValues[i] = (1 - fraction) * mStartValues[i] + fraction * mStopValues[i];
        }
        mActiveTransform.setValues(mCurrentValues);
        onTransformChanged();
    }

    @Override
    public void onGestureBegin(TransformGestureDetector detector) {
        stopAnimation();
        super.onGestureBegin(detector);
    }

    @Override
    public void reset() {
        stopAnimation();
        super.reset();
    }
}
