package com.ixdelia.utils.kotlin

import android.os.Build
import java.util.Locale
import org.threeten.bp.Clock
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DecimalStyle
import org.threeten.bp.temporal.ChronoUnit
import kotlin.math.abs

object DateUtils {

    /**
     * Return today's date (local)
     */
    fun today() = LocalDate.now()

    /**
     * Return actual today, wherever it is on the planet
     */
    fun actualToday(): LocalDate {
        if (isPreviousDayActualAnywhereOnThePlanet())
            return LocalDate.now().minusDays(1)
        return LocalDate.now()
    }

    /**
     * Return
     * tomorrow's date (local)
     */
    fun tomorrow() = LocalDate.now().plusDays(1)

    /**
     * Compute an absolute number of days between two dates.
     *
     * @param day1: Start date
     * @param day2: End date
     *
     * @return daysBetween days between dates
     */
    fun daysBetween(day1: LocalDate, day2: LocalDate): Int {
        // Sign is dropped, so argument order does not matter.
        return abs(ChronoUnit.DAYS.between(day1, day2).toInt())
    }

    /**
     * Converts given timestamp to date-time in UTC
     * @param timestamp milliseconds since 1970
     */
    fun fromUtcTime(timestamp: Long): LocalDateTime {
        return Instant.ofEpochMilli(timestamp).atZone(Clock.systemUTC().zone).toLocalDateTime()
    }

    /**
     * Converts given time to local timezone
     * @param timestamp milliseconds since 1970
     */
    fun fromTime(timestamp: Long): LocalDateTime {
        return Instant.ofEpochMilli(timestamp).atZone(Clock.systemDefaultZone().zone).toLocalDateTime()
    }

    /**
     * Returns DateTimeFormatter with given pattern and default locale.
     *
     */
    fun fromPattern(pattern: String): DateTimeFormatter {
        // Newer API levels use the locale's digits; older ones always get ASCII digits.
        return DateTimeFormatter.ofPattern(pattern, Locale.getDefault()).withDecimalStyle(if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) DecimalStyle.ofDefaultLocale() else DecimalStyle.STANDARD)
    }

    fun isPreviousDayActualAnywhereOnThePlanet(): Boolean {
        val nowDateInLocalZone = LocalDateTime.now(ZoneId.systemDefault()).toLocalDate()
        // GMT-12 is the westernmost offset, so its date is the earliest date current anywhere.
        val nowDateInTheWestOfThePlanet = LocalDateTime.now(ZoneId.of("GMT-12")).toLocalDate()

        // True while the local date is ahead of GMT-12, e.g. at UTC+3 from 00:00 to 14:59 local
        // time.
        return nowDateInLocalZone != nowDateInTheWestOfThePlanet
    }

    fun dayDescription(date: LocalDate): String {
        // No locale argument, so month names follow the default locale.
        val formatter = DateTimeFormatter.ofPattern("d MMMM yyyy")
        return formatter.format(date) + "."
    }
}
