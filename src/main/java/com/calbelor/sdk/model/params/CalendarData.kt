/*
 * Turns a check-in/check-out pair into a stay of at least one night, replacing unusable ranges
 * with today to tomorrow from DateUtils. It also caches the night count. The no-argument
 * constructor always builds one night starting on the device's current date.
 */
package com.calbelor.sdk.model.params

import cyvatix.common.date.DateUtils
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class CalendarData {

    val checkIn: LocalDate
    val checkOut: LocalDate
    val nightsCount: Int

    /**
     * A check-in on actualToday, while actualToday is before today, is reset once the time since
     * showDate passes three hours; for example, 4 h gives 14,400,000 > 10,800,000 ms.
     */
    constructor(checkIn: LocalDate, checkOut: LocalDate, showDate: Long = System.currentTimeMillis()) {
        val today = DateUtils.today()
        val actualToday = DateUtils.actualToday()
        val requestedNights = DateUtils.daysBetween(checkIn, checkOut)

        // Falls back to today/tomorrow for past, too long, empty or stale previous-day ranges
        if (checkIn.isBefore(actualToday) ||
            requestedNights > 31 ||
            checkIn == actualToday && actualToday.isBefore(today) && System.currentTimeMillis() - showDate > TIMEOUT_FOR_SHOWING_PREVIOUS_DATE_IN_MLS
        ) {
            this.checkIn = DateUtils.today()
            this.checkOut = DateUtils.tomorrow()
        } else if (requestedNights == 0) {
            this.checkIn = DateUtils.today()
            this.checkOut = DateUtils.tomorrow()
        } else {
            this.checkIn = checkIn
            this.checkOut = checkOut
        }
        // The count comes from the stored dates, not requestedNights, so it reflects any fallback.
        nightsCount = DateUtils.daysBetween(this.checkIn, this.checkOut)
    }

    constructor() {
        checkIn = LocalDate.now()
        checkOut = LocalDate.now().plusDays(1)
        // With these dates, abs yields 1.
        nightsCount = abs(checkIn.until(checkOut, ChronoUnit.DAYS).toInt())
    }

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
        @JvmField
        internal val TIMEOUT_FOR_SHOWING_PREVIOUS_DATE_IN_MLS =
            TimeUnit.HOURS.toMillis(3)
    }
}
