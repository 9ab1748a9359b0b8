/*
 * Update listener that drives the controller's start-to-stop blend on every animation frame.
 */
package com.calbelor.frescozoomable.zoomable;

import android.animation.ValueAnimator;

/**
 * Moves the controller's transform along with its animation.
 */
public class TransformUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    private final AnimatedZoomableController controller;

    public TransformUpdateListener(AnimatedZoomableController controller) {
        this.controller = controller;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // getAnimatedValue() returns an Object that must be a Float. At 0.25, each matrix entry
        // becomes 0.75 × start + 0.25 × stop.
        controller.setTransformAt((float) animation.getAnimatedValue());
    }
}
