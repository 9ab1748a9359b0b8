/*
 * Parses the server's 24-hour hours-and-minutes text into LocalTime; no reverse conversion is
 * offered here.
 */
package com.calbelor.api.model.format

import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter

object ServerTimeFormatter {

    @JvmField
    val dateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")

    @JvmStatic
    fun fromServerFormat(date: String): LocalTime {
        return LocalTime.parse(date, dateTimeFormatter)
    }
}
