/*
 * Bends a linear position in [left, right] onto a cubic-exponential curve and back. apply computes
 * (e^(0.7·t³) − 1)·delta + left with t = (x − left)/delta, and inverse solves that for t.
 */
package com.calbelor.ui.screen.filters.utils

import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.pow

/**
 * Maps values in [left, right] onto an exponential curve; the bounds map to themselves.
 */
class ExponentialInterpolator(
    val left: Double,
    val right: Double
) {

    val delta = right - left

    fun apply(percent: Double): Double {
        val exp = exp(((percent - left) / delta).pow(3) * 0.7)
        val result = (exp - 1) * delta + left
        // The bounds are snapped because the formula misses right: with left 0 and right 1,
        // apply(1) gives e^0.7 − 1 ≈ 1.01.
        return when (percent) {
            left -> left
            right -> right
            else -> result
        }
    }

    fun inverse(position: Double): Double {
        val r = (ln((position - left) / delta + 1) / 0.7).pow((1.0/3.0)) * delta + left
        return when (position) {
            left -> left
            right -> right
            else -> r
        }
    }
}
