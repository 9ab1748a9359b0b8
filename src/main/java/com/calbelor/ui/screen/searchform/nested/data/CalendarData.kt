/*
 * Holds a check-in and check-out pair and the night count derived from them, all fixed at
 * construction. The no-argument constructor gives today to tomorrow. The string constructor parses
 * server dates, and the LocalDate constructor checks the range and falls back to today to
 * tomorrow. equals and hashCode compare the three values.
 */
package com.calbelor.ui.screen.searchform.nested.data

import com.calbelor.api.model.format.ServerDateFormatter
import com.calbelor.utils.kotlin.DateUtils
import java.util.concurrent.TimeUnit
import org.threeten.bp.LocalDate

class CalendarData {

    val checkIn: LocalDate
    val checkOut: LocalDate
    val nightsCount: Int

    constructor() {
        checkIn = DateUtils.today()
        checkOut = DateUtils.tomorrow()
        nightsCount = DateUtils.daysBetween(checkIn, checkOut)
    }

    constructor(checkIn: String?, checkOut: String?) {
        // If either string is null, both dates become DateUtils.today() and no range check is
        // applied.
        this.checkIn = if (checkIn != null && checkOut != null) ServerDateFormatter.fromServerFormat(checkIn) else DateUtils.today()
        this.checkOut = if (checkIn != null && checkOut != null) ServerDateFormatter.fromServerFormat(checkOut) else DateUtils.today()
        nightsCount = DateUtils.daysBetween(this.checkIn, this.checkOut)
    }

    /**
     * saveTimeSaveDateMls defaults to now, so zero time has passed and the three-hour rule cannot
     * trigger for a new value.
     */
    constructor(checkIn: LocalDate, checkOut: LocalDate, saveTimeSaveDateMls: Long = System.currentTimeMillis()) {
        val today = DateUtils.today()
        val actualToday = DateUtils.actualToday()
        val daysBetween = DateUtils.daysBetween(checkIn, checkOut)
        // Any one of these resets the range: check-in before actualToday, more than 31 nights (for
        // example 34), zero nights, or the previous-day timeout.
        if (
            checkIn.isBefore(actualToday)
            || daysBetween > 31
            || isConditionToShowPreviousDayPassed(checkIn, today, actualToday, saveTimeSaveDateMls)
            || daysBetween == 0
        ) {
            this.checkIn = DateUtils.today()
            this.checkOut = DateUtils.tomorrow()
        } else {
            this.checkIn = checkIn
            this.checkOut = checkOut
        }
        // Computed from the final fields, so the count matches the reset range when the fallback
        // was taken.
        nightsCount = DateUtils.daysBetween(this.checkIn, this.checkOut)
    }

    /**
     * True only when checkIn equals actualToday, actualToday is before today, and more than 3 hours
     * have passed since timeMls.
     */
    private fun isConditionToShowPreviousDayPassed(
        checkIn: LocalDate, today: LocalDate,
        actualToday: LocalDate, timeMls: Long
    ) = checkIn == actualToday && actualToday.isBefore(today) && isTimeoutToShowPreviousDatePassed(timeMls)

    /**
     * The comparison is strict: exactly three hours elapsed does not pass.
     */
    private fun isTimeoutToShowPreviousDatePassed(timeMls: Long) =
        System.currentTimeMillis() - timeMls > TIMEOUT_FOR_SHOWING_PREVIOUS_DATE_IN_MLS

    /**
     * Equality is by value, so two instances built by different constructors are equal when their
     * dates match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CalendarData) return false

        if (checkIn != other.checkIn) return false
        if (checkOut != other.checkOut) return false
        if (nightsCount != other.nightsCount) return false
        return true
    }

    override fun hashCode(): Int {
        var result = checkIn.hashCode()
        result = 31 * result + checkOut.hashCode()
        result = 31 * result + nightsCount
        return result
    }

    companion object {
        private val TIMEOUT_FOR_SHOWING_PREVIOUS_DATE_IN_MLS =
            TimeUnit.HOURS.toMillis(3)
    }
}
