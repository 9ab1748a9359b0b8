/*
 * Rounds a Double or Float by passing it to MathUtils.round; with no arguments it rounds to a
 * whole number using HALF_UP.
 */
package com.calbelor.utils.kotlin

import com.calbelor.utils.MathUtils
import java.math.RoundingMode

fun Double.round(decimals: Int = 0, mode: RoundingMode = RoundingMode.HALF_UP): Double = MathUtils.round(this, decimals, mode)

fun Float.round(decimals: Int = 0, mode: RoundingMode = RoundingMode.HALF_UP): Float = MathUtils.round(this, decimals, mode)
