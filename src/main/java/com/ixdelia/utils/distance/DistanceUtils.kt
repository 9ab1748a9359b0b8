/*
 * Converts distances between meters, kilometres and miles (1609.344 meters per mile), and rounds
 * meter counts up to the next multiple of ten.
 */
package com.ixdelia.utils.distance

import kotlin.math.ceil

object DistanceUtils {

    /**
     * Rounds given meters amount to nearest greatest 10 meters.
     *
     * Examples:
     * 7   -> 10
     * 153 -> 160
     */
    fun roundToTenMeters(meters: Int) = (ceil(meters / 10.0f).toDouble() * 10).toInt()

    fun metersToMiles(meters: Int): Double {
        return meters.toDouble() / 1609.344
    }

    fun metersToKms(meters: Int): Double {
        return meters.toDouble() / 1000
    }

    fun kmsToMeters(kms: Double): Int {
        // The conversion back to meters truncates toward zero, so 1.9999 km gives 1999 m, not
        // 2000.
        return (kms * 1000).toInt()
    }

    fun milesToMeters(miles: Double): Int {
        // Truncates like kmsToMeters, so fractional meters are dropped.
        return (miles * 1609.344).toInt()
    }
}
