/*
 * Maps a value between left and right onto a cubic-exponential curve; inverse undoes apply for
 * values inside that range.
 */
package com.calbelor.utils

import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.pow

class ExponentialInterpolator(
    private val left: Double,
    private val right: Double
) {

    private val delta: Double = right - left

    fun inverse(d: Double): Double = round(
        d,
        left + delta * (ln((d - left) / delta + 1.0) / 0.7).pow(1.0 / 3.0)
    )

    fun apply(d: Double): Double = round(
        d,
        left + delta * (exp(((d - left) / delta).pow(3.0) * 0.7) - 1.0)
    )

    /**
     * Endpoints return exactly. Without this, apply(right) would give left + delta*(e^0.7 − 1),
     * which is about left + 1.014*delta.
     */
    private fun round(d: Double, result: Double): Double = when (d) {
        left -> left
        right -> right
        else -> result
    }
}
