/*
 * Extensions on threeten LocalDate and LocalTime turn dates into midnight epoch timestamps, test
 * inclusive date ranges and build short display strings. The text helpers use
 * DateUtils.fromPattern for locale-aware patterns, and the medium date string uses the
 * default-zone timestamp from time.
 */
package com.ixdelia.utils.kotlin

import android.content.Context
import org.threeten.bp.Clock
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import android.text.format.DateUtils as AndroidDateUtils

val LocalDate.time: Long
    /**
     * Creates timestamp for day at 0:00 in default time zone
     */
    get() = atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

/**
 * The zone of Clock.systemUTC() is UTC, so the result does not depend on the device time zone.
 */
val LocalDate.timeUTC: Long
    /**
     * Creates timestamp for day at 0:00 in utc time zone
     */
    get() = atStartOfDay(Clock.systemUTC().zone).toInstant().toEpochMilli()

/**
 * Both ends are inclusive: a date equal to start or to end counts as between.
 */
fun LocalDate.isBetween(start: LocalDate, end: LocalDate) = !isBefore(start) && !isAfter(end)

/**
 * 22 June, Fri.
 */
fun LocalDate.printMediumDateWithoutYear(context: Context): String {
    val date = AndroidDateUtils.formatDateTime(context, time, AndroidDateUtils.FORMAT_SHOW_DATE or AndroidDateUtils.FORMAT_NO_YEAR)
    val weekday = AndroidDateUtils.formatDateTime(context, time, AndroidDateUtils.FORMAT_SHOW_WEEKDAY)

    // The date comes first and the weekday after it, joined by a comma and a space.
    return String.format("%s, %s", date, weekday)
}

/**
 * 19:40
 */
fun LocalTime.format() = format(DateUtils.fromPattern("HH:mm"))

/**
 * 13.10
 */
fun LocalDate.short() = format(DateUtils.fromPattern("d.MM"))
