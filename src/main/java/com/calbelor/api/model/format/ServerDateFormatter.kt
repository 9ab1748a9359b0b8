/*
 * Converts between LocalDate values and the server's four-digit-year, month and day text in both
 * directions, sharing one immutable formatter.
 */
package com.calbelor.api.model.format

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

object ServerDateFormatter {

    @JvmField
    val dateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

    @JvmStatic
    fun fromServerFormat(date: String): LocalDate {
        // Throws DateTimeParseException when the text does not match the pattern.
        return LocalDate.parse(date, dateTimeFormatter)
    }

    @JvmStatic
    fun toServerFormat(date: LocalDate): String {
        return dateTimeFormatter.format(date)
    }
}
