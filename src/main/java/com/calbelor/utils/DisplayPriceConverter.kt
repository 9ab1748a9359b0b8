/*
 * Turns total stay prices into the prices shown: divided by numNights when per-night display is
 * on, otherwise unchanged.
 */
package com.calbelor.utils

class DisplayPriceConverter(val displayPricePerNight: Boolean, val numNights: Int) {

    fun displayPrices(
        totalPrices: List<Double>
    ): List<Double> {
        return totalPrices.map { displayPrice(it) }
    }

    fun displayPrice(totalPrice: Double): Double {
        // For example, 300.0 over 3 nights gives 100.0. A numNights of 0 yields Infinity or NaN
        // instead of throwing.
        return if (displayPricePerNight) totalPrice / numNights else totalPrice
    }
}
