/*
 * Converts threeten dates to epoch milliseconds and formats them for display. A fixed pattern is
 * used for Russian, and Android's locale-aware date formatting is used for other languages.
 */
package com.calbelor.utils.kotlin

import android.content.Context
import android.text.format.DateUtils.FORMAT_NO_YEAR
import android.text.format.DateUtils.FORMAT_SHOW_DATE
import android.text.format.DateUtils.FORMAT_SHOW_WEEKDAY

import com.calbelor.utils.AndroidUtils

import org.threeten.bp.Clock
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset

/**
 * Midnight of this date in the device zone, as epoch millis; the Android formatter below needs
 * this form.
 */
val LocalDate.time: Long
    get() = atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

/**
 * Midnight in UTC instead, so the value stays the same whatever the device zone is.
 */
val LocalDate.timeUTC: Long
    get() = atStartOfDay(Clock.systemUTC().zone).toInstant().toEpochMilli()

val LocalDateTime.timeUTC: Long
    get() = toInstant(ZoneOffset.UTC).toEpochMilli()

/**
 * Inclusive at both ends; if start is after end, no date satisfies both checks and the result is
 * false.
 */
fun LocalDate.isBetween(start: LocalDate, end: LocalDate): Boolean = !this.isBefore(start) && !this.isAfter(end)

fun LocalDate.formatCalendarDate(): String = format(DateUtils.fromPattern("d MMMM, EEEE"))

fun LocalDate.printMediumDateWithoutYear(context: Context): String {
    // Russian uses the pattern, giving day, month name and weekday; other languages join two
    // system-formatted parts, the date and then the weekday, with a comma.
    return if ("ru".equals(AndroidUtils.languageCode(), ignoreCase = true)) {
        formatCalendarDate()
    } else {
        val dateOfMonth = android.text.format.DateUtils.formatDateTime(context, time, FORMAT_SHOW_DATE or FORMAT_NO_YEAR)
        val dayName = android.text.format.DateUtils.formatDateTime(context, time, FORMAT_SHOW_WEEKDAY)
        String.format("%s, %s", dateOfMonth, dayName)
    }
}

fun LocalTime.format(): String = format(DateUtils.fromPattern("HH:mm"))
