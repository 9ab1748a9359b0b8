/*
 * Rounds through BigDecimal built from each number's decimal string, so 2.675 at two decimals with
 * HALF_UP gives 2.68, free of binary error.
 */
package com.calbelor.utils

import java.math.BigDecimal
import java.math.RoundingMode

object MathUtils {
    @JvmStatic
    fun round(value: Double, decimalCount: Int = 0, mode: RoundingMode = RoundingMode.HALF_UP): Double =
        BigDecimal.valueOf(value).setScale(decimalCount, mode).toDouble()

    @JvmStatic
    fun round(value: Float, decimalCount: Int = 0, mode: RoundingMode = RoundingMode.HALF_UP): Float =
        BigDecimal(value.toString()).setScale(decimalCount, mode).toFloat()
}
