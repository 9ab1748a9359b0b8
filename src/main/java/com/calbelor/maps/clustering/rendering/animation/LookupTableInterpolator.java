/*
 * Turns an animation fraction into an eased value by linear interpolation between evenly spaced
 * samples held in a subclass-supplied table; inputs at or beyond 0 and 1 return exactly 0 or 1.
 */
package com.calbelor.maps.clustering.rendering.animation;

import android.view.animation.Interpolator;

abstract class LookupTableInterpolator implements Interpolator {

    private final float mValues[];
    private final float mStepSize;

    public LookupTableInterpolator(final float[] values) {
        mValues = values;
        mStepSize = 1f / (mValues.length - 1);
    }

    @Override
    public float getInterpolation(final float input) {
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0f) {
            return 0f;
        }
        // Example: with 5 values and input 0.6, position is 2 and weight is 0.4, giving v2 +
        // 0.4·(v3 − v2); the min keeps position + 1 a valid index.
        final int position = Math
                .min((int) (input * (mValues.length - 1)), mValues.length - 2);

        final float quantized = position * mStepSize;
        final float difference = input - quantized;
        final float weight = difference / mStepSize;

        return mValues[position] + weight * (mValues[position + 1] - mValues[position]);
    }
}
