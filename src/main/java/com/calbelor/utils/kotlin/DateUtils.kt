/*
 * Central date helpers: current-day queries, conversions of epoch millis to dates in UTC or the
 * device zone, and locale-aware formatters. actualToday depends on
 * isPreviousDayActualAnywhereOnThePlanet, which compares the device date with the date at GMT-12.
 */
package com.calbelor.utils.kotlin

import android.content.Context
import android.os.Build

import com.calbelor.core.R

import java.util.Locale

import org.threeten.bp.Clock
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DecimalStyle
import org.threeten.bp.temporal.ChronoUnit

object DateUtils {

    fun today(): LocalDate {
        return LocalDate.now()
    }

    /**
     * Returns yesterday while it is still the previous day in GMT-12, otherwise today.
     */
    fun actualToday(): LocalDate {
        return if (isPreviousDayActualAnywhereOnThePlanet()) {
            LocalDate.now().minusDays(1)
        } else {
            LocalDate.now()
        }
    }

    fun tomorrow(): LocalDate {
        return LocalDate.now().plusDays(1)
    }

    /**
     * Order does not matter: 1 Jan and 4 Jan give 3 either way.
     */
    fun daysBetween(day1: LocalDate, day2: LocalDate): Int {
        return Math.abs(ChronoUnit.DAYS.between(day1, day2).toInt())
    }

    /**
     * Reads millis as a UTC calendar date, which reverses LocalDate.timeUTC.
     */
    fun fromUtcDate(utcTime: Long): LocalDate {
        return Instant.ofEpochMilli(utcTime)
            .atZone(Clock.systemUTC().zone)
            .toLocalDate()
    }

    fun fromUtcTime(utcTime: Long): LocalDateTime {
        return Instant.ofEpochMilli(utcTime)
            .atZone(Clock.systemUTC().zone)
            .toLocalDateTime()
    }

    /**
     * Unlike fromUtcTime, this applies the device zone, so the same millis can give a different
     * wall time.
     */
    fun fromTime(utcTime: Long): LocalDateTime {
        return Instant.ofEpochMilli(utcTime)
            .atZone(Clock.systemDefaultZone().zone)
            .toLocalDateTime()
    }

    /**
     * Names come from the default locale; above API 22 the digits follow that locale, otherwise
     * standard ASCII digits are used.
     */
    fun fromPattern(pattern: String): DateTimeFormatter {
        return DateTimeFormatter.ofPattern(pattern, Locale.getDefault())
            .withDecimalStyle(if (Build.VERSION.SDK_INT > 22) DecimalStyle.ofDefaultLocale() else DecimalStyle.STANDARD)
    }

    /**
     * With the device on UTC at 03:00, GMT-12 is still on the previous day at 15:00, so this
     * returns true.
     */
    fun isPreviousDayActualAnywhereOnThePlanet(): Boolean {
        return LocalDateTime.now(ZoneId.systemDefault()).toLocalDate() !=
            LocalDateTime.now(ZoneId.of("GMT-12")).toLocalDate()
    }

    /**
     * Keys are 1-based and follow the array order, so index 0 maps to 1L.
     */
    fun getFormatSymbolsMonthsInNominative(context: Context): Map<Long, String> {
        val monthNamesMap = mutableMapOf<Long, String>()
        val months = context.resources.getStringArray(R.array.hl_months)
        months.forEachIndexed { index, name ->
            monthNamesMap[index.toLong() + 1L] = name
        }
        return monthNamesMap
    }

    fun dayDescription(date: LocalDate): String {
        // Uses the default locale with no DecimalStyle, unlike fromPattern, and appends a period.
        return DateTimeFormatter.ofPattern("d MMMM yyyy").format(date) + "."
    }
}
