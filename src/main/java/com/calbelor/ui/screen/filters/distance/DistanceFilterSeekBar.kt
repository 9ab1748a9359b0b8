/*
 * Range seek bar where the base class keeps linear positions and the public selected values pass
 * through an exponential mapping. setRangeValues must be called before any getter or setter,
 * because interpolator is lateinit and reading it earlier throws
 * UninitializedPropertyAccessException.
 */
package com.calbelor.ui.screen.filters.distance

import android.content.Context
import android.util.AttributeSet
import com.calbelor.ui.screen.filters.utils.ExponentialInterpolator
import com.ixdelia.ui.rangeseekbar.OldRangeSeekBar

/**
 * Seek bar whose selected values are mapped through an exponential scale.
 */
class DistanceFilterSeekBar(
    context: Context, attrs: AttributeSet?
) : OldRangeSeekBar(context, attrs, 0) {

    private lateinit var interpolator: ExponentialInterpolator

    override fun setRangeValues(minValue: Double, maxValue: Double) {
        mAbsoluteMinValue = minValue
        mAbsoluteMaxValue = maxValue
        // The step equals the full span, for example 49 for a 1..50 range.
        mStepSize = maxValue - minValue
        mAbsoluteMinValuePrim = minValue
        mAbsoluteMaxValuePrim = maxValue
        interpolator = ExponentialInterpolator(minValue, maxValue)
    }

    /**
     * Getters map the base linear value through the interpolator, and setters store its inverse,
     * so a set value reads back the same.
     */
    override fun getSelectedMaxValue(): Double = interpolator.apply(super.getSelectedMaxValue())
    override fun getSelectedMinValue(): Double = interpolator.apply(super.getSelectedMinValue())

    override fun setSelectedMinValue(value: Double) {
        super.setSelectedMinValue(interpolator.inverse(value))
    }

    override fun setSelectedMaxValue(value: Double) {
        super.setSelectedMaxValue(interpolator.inverse(value))
    }
}
