/*
 * Converts between slider positions in [0, 1] and prices on a piecewise linear scale built from a
 * sample of the sorted prices. priceValue and sliderValue each clamp their input and ask
 * sliderRange for the two pivots that bracket it. They then interpolate linearly between those two
 * pivots.
 */
package com.calbelor.ui.screen.filters.price.chart

import java.util.ArrayList
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min

@Deprecated(
    "Don't use it, slider will be removed in the future repeat first"
)
open class PriceSliderCalculator(prices: List<Double>) {

    // Sorted prices placed at evenly spaced slider positions in [0, 1];
    // positions between two pivots are mapped by linear interpolation.
    val pivots = when {
        // With no prices there is a single pivot of 0.
        prices.isEmpty() -> listOf(0.0)
        else -> {
            val sortedPrices = ArrayList(prices)
            sortedPrices.sort()

            val priceCount = sortedPrices.size
            val maxPoints = 10

            val pivotCount = min(priceCount, maxPoints)
            val pivots = ArrayList<Double>(pivotCount)

            // index + itemsLeft stays equal to priceCount, and each step takes itemsLeft /
            // stepsLeft. The final step therefore reaches priceCount and is corrected to the
            // largest price. E.g. 25 prices take indices 0, 2, 4, 6, 8, 10, 13, 16, 19, 22 and 24,
            // which gives 11 pivots.
            var index = 0
            var itemsLeft = priceCount
            var stepsLeft = pivotCount

            for (i in 0..pivotCount) {
                val correctedIndex = min(index, priceCount - 1)
                pivots.add(sortedPrices[correctedIndex])

                // Stops once the largest price has been added or all steps have been used.
                if (correctedIndex >= priceCount - 1 || stepsLeft <= 0) break

                val step = max(1, itemsLeft / stepsLeft)
                index = correctedIndex + step
                itemsLeft -= step
                stepsLeft--
            }
            pivots
        }
    }

    // Maps a slider position, clamped to [0, 1], to a price between the surrounding pivots
    open fun priceValue(srcValue: Double): Double {
        val valueInBounds = max(0.0, min(srcValue, 1.0))
        // E.g. pivots 10, 20, 30 sit at 0, 0.5 and 1. For 0.3 the bracket runs from 10 at 0 to 20
        // at 0.5, giving 10 + 10 * 0.3 / 0.5 = 16.
        val range = sliderRange(valueInBounds, true)
        val maxPoint = range.maxPoint
        val minPoint = range.minPoint
        val priceRange = maxPoint.priceValue - minPoint.priceValue
        val sliderRange = maxPoint.sliderValue - minPoint.sliderValue
        val sliderOffset = valueInBounds - minPoint.sliderValue
        return minPoint.priceValue + priceRange * sliderOffset / sliderRange
    }

    // Maps a price, clamped to the pivot range, to a slider position in [0, 1]
    open fun sliderValue(srcPrice: Double): Double {
        val min = pivots[0]
        val max = pivots[pivots.size - 1]
        val priceInBounds = max(min, min(srcPrice, max))
        val range = sliderRange(priceInBounds, false)
        val maxPoint = range.maxPoint
        val minPoint = range.minPoint
        val sliderRange = maxPoint.sliderValue - minPoint.sliderValue
        val priceRange = maxPoint.priceValue - minPoint.priceValue
        val priceOffset = priceInBounds - minPoint.priceValue
        val result = minPoint.sliderValue + sliderRange * priceOffset / priceRange
        return when {
            // A result within 0.0001 of either end, or a price that close to the first or last
            // pivot, snaps exactly to 0 or 1.
            abs(srcPrice - min) < 0.0001 || abs(result - 0.0) < 0.0001 -> 0.0
            abs(srcPrice - max) < 0.0001 || abs(result - 1.0) < 0.0001 -> 1.0
            else -> result
        }
    }

    //Return mapped Price from srcValue with RoundingRule
    open fun priceValue(srcValue: Double, roundingRule: SliderCalculator.RoundingRule): Double {
        val priceDouble = priceValue(srcValue)

        val roundedValue = when (roundingRule) {
            SliderCalculator.RoundingRule.ROUND_DOWN -> floor(priceDouble)
            SliderCalculator.RoundingRule.ROUND_UP -> ceil(priceDouble)
            SliderCalculator.RoundingRule.ROUND -> priceDouble
        }
        val min = pivots[0]
        val max = pivots[pivots.size - 1]
        // Rounding can step past the pivots, e.g. ceil gives 31 when the last pivot is 30.4, so
        // the result is clamped again.
        return max(min, min(roundedValue, max))
    }

    /**
     * Compares by slider position or by price, depending on isSlider. While the lower bound is
     * below value, the previous pivot moves into maxPoint and the next pivot into minPoint. The
     * two are passed to SliderRange swapped, so the result's minPoint is the lower pivot of the
     * bracket. For a value at the first pivot nothing moves, and the reversed ends still
     * interpolate to the first price or to 0.
     */
    private fun sliderRange(value: Double, isSlider: Boolean): SliderRange {
        val min = pivots[0]
        val max = pivots[pivots.size - 1]
        val step = 1f / (pivots.size - 1)

        var minPoint = SliderPoint(min, 0f)
        var maxPoint = SliderPoint(max, 1f)

        for (i in pivots.indices) {
            val pivot = pivots[i]
            val pos = step * i

            val boundValue = if (isSlider) minPoint.sliderValue.toDouble() else minPoint.priceValue

            if (boundValue < value) {
                if (minPoint.sliderValue < pos) {
                    maxPoint = minPoint
                    minPoint = SliderPoint(pivot, pos)
                }
            } else {
                break
            }
        }
        return SliderRange(maxPoint, minPoint)
    }
}
