package com.calbelor.ui.screen.filters.rating

import android.content.Context
import android.util.AttributeSet

import com.calbelor.ui.screen.filters.utils.ExponentialInterpolator
import com.ixdelia.ui.rangeseekbar.OldRangeSeekBar

/**
 * Stores interpolated positions in the base class and converts them back to real values through
 * its accessors.
 */
class RatingFilterSeekBar : OldRangeSeekBar {

    /**
     * Built in setRangeValues. The four accessors below throw if they are called before any range
     * has been set.
     */
    lateinit var interpolator: ExponentialInterpolator

    override fun getSelectedMinValue(): Double = interpolator.inverse(super.getSelectedMinValue())

    override fun getSelectedMaxValue(): Double = interpolator.inverse(super.getSelectedMaxValue())

    /**
     * Setters store interpolator.apply(value) and getters return interpolator.inverse of the
     * stored value, so callers always deal in real values.
     */
    override fun setSelectedMinValue(value: Double) = super.setSelectedMinValue(interpolator.apply(value))

    override fun setSelectedMaxValue(value: Double) = super.setSelectedMaxValue(interpolator.apply(value))

    override fun setRangeValues(minValue: Double, maxValue: Double) {
        mAbsoluteMinValue = minValue
        mAbsoluteMaxValue = maxValue

        mStepSize = maxValue - minValue
        mAbsoluteMinValuePrim = minValue
        mAbsoluteMaxValuePrim = maxValue

        // Recreated on each range change, so the exponential mapping always spans the current
        // minimum and maximum.
        interpolator = ExponentialInterpolator(mAbsoluteMinValue, mAbsoluteMaxValue)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

}
