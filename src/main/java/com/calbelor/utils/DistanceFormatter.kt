/*
 * Formats a distance in meters as a locale-formatted string in kilometers or miles, depending on
 * the unit system. A variant shows metric distances under 1 km in meters.
 */
package com.calbelor.utils

import android.content.res.Resources

import com.calbelor.R
import com.ixdelia.utils.distance.UnitSystem

import java.util.Locale

import kotlin.math.ceil

class DistanceFormatter(resources: Resources) {

    private val metersFormat = resources.getString(R.string.hl_meters_format)
    private val kmMilesFormat = resources.getString(R.string.hl_km_miles_format)
    private val kilometersSymbol = resources.getString(R.string.hl_kilometers_symbol)
    private val milesSymbol = resources.getString(R.string.hl_miles_symbol)
    private val metersSymbol = resources.getString(R.string.hl_meters_symbol)

    fun formatShort(meters: Int, unitSystem: UnitSystem): String {
        // Every unit system other than METRIC falls through to miles.
        return if (unitSystem == UnitSystem.METRIC) {
            formatToKms(meters)
        } else {
            formatToMiles(meters)
        }
    }

    fun formatShortWithFirstKmScaledToMeters(meters: Int, unitSystem: UnitSystem): String {
        return if (unitSystem == UnitSystem.METRIC && meters < 1000.0) {
            // Rounds up to the next 10 m: 123 gives ceil(12.3) = 13, shown as 130. 995 is shown as
            // 1000 meters, not 1 km.
            val adjusted = 10 * ceil(meters / 10f).toInt()
            String.format(Locale.getDefault(), metersFormat, adjusted, metersSymbol)
        } else if (unitSystem == UnitSystem.METRIC) {
            formatToKms(meters)
        } else {
            formatToMiles(meters)
        }
    }

    private fun formatToKms(meters: Int): String {
        val kms = meters / 1000.0
        return String.format(Locale.getDefault(), kmMilesFormat, kms, kilometersSymbol)
    }

    private fun formatToMiles(meters: Int): String {
        // Uses meters per international mile, so 3219 m is about 2.0 miles. kmMilesFormat decides
        // how many digits are shown.
        val miles = meters / 1609.344
        return String.format(Locale.getDefault(), kmMilesFormat, miles, milesSymbol)
    }
}
