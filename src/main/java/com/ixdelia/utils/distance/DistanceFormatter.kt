/*
 * Formats a distance given in whole meters as localized text, in kilometers or miles according to
 * the unit system fixed at construction. One variant shows metric distances under 1000 m in
 * meters, rounded through DistanceUtils. Format patterns and unit symbols are read from resources
 * once in the constructor, so the Context is used only there. Numbers are formatted with the
 * default locale current at each call.
 */
package com.ixdelia.utils.distance

import android.content.Context
import com.ixdelia.utils.R
import java.util.Locale

/**
 * Handles distance formatting depending on unit system
 */
class DistanceFormatter(context: Context, private val unitSystem: UnitSystem) {

    private val metersFormat = context.getString(R.string.hl_meters_format)
    private val kmMilesFormat = context.getString(R.string.hl_km_miles_format)
    private val kilometersSymbol = context.getString(R.string.kilometers_symbol)
    private val milesSymbol = context.getString(R.string.miles_symbol)
    private val metersSymbol = context.getString(R.string.meters_symbol)

    fun formatShort(meters: Int): String {
        return if (isMetricUnitSystem()) {
            formatToKms(meters)
        } else {
            formatToMiles(meters)
        }
    }

    /**
     * Example: metric 850 is below the threshold and goes to meters, while metric 1000 goes to
     * kilometers. Imperial always gives miles.
     */
    fun formatShortWithFirstKmScaledToMeters(meters: Int): String {
        return when {
            (isMetricUnitSystem() && meters < 1000.0) -> formatToMeters(DistanceUtils.roundToTenMeters(meters))
            isMetricUnitSystem() -> formatToKms(meters)
            else -> formatToMiles(meters)
        }
    }

    private fun formatToKms(distanceInMeters: Int): String {
        // Kilometers and miles share one pattern, filled with the converted value and then the
        // symbol, in that order.
        return String.format(
            Locale.getDefault(),
            kmMilesFormat,
            DistanceUtils.metersToKms(distanceInMeters),
            kilometersSymbol
        )
    }

    private fun formatToMiles(distanceInMeters: Int): String {
        return String.format(
            Locale.getDefault(),
            kmMilesFormat,
            DistanceUtils.metersToMiles(distanceInMeters),
            milesSymbol
        )
    }

    private fun formatToMeters(distanceInMeters: Int): String {
        return String.format(
            Locale.getDefault(),
            metersFormat,
            distanceInMeters,
            metersSymbol
        )
    }

    /**
     * Any unit system other than METRIC is formatted in miles.
     */
    private fun isMetricUnitSystem() = unitSystem == UnitSystem.METRIC
}
