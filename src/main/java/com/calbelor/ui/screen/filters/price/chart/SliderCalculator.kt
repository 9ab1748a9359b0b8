/*
 * Rounds a slider value down, up, or leaves it unchanged, by the given rule.
 */
package com.calbelor.ui.screen.filters.price.chart

import kotlin.math.ceil
import kotlin.math.floor

object SliderCalculator {

    /**
     * The result stays a Double: 12.3 gives 12.0 with FLOOR, 13.0 with CEIL and 12.3 with NONE,
     * and -1.5 floors to -2.0.
     */
    fun roundValue(value: Double, roundingRule: RoundingRule) = when (roundingRule) {
        RoundingRule.FLOOR -> {
            floor(value)
        }
        RoundingRule.CEIL -> {
            ceil(value)
        }
        RoundingRule.NONE -> {
            value
        }
    }

    enum class RoundingRule {
        FLOOR,
        CEIL,
        NONE
    }
}
