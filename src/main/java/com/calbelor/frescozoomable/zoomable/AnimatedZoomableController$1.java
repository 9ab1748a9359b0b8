package com.calbelor.frescozoomable.zoomable;

import android.animation.ValueAnimator;

/**
 * Moves the controller's transform along with its animation.
 */
public class AnimatedZoomableController$1 implements ValueAnimator.AnimatorUpdateListener {

    private final AnimatedZoomableController controller;

    public AnimatedZoomableController$1(AnimatedZoomableController controller) {
        this.controller = controller;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        controller.setTransformAt((float) animation.getAnimatedValue());
    }
}
