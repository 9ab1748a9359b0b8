/*
 * Date helpers built on the threetenbp backport: the current and next local date, a formatter for
 * the default locale, an absolute day count, and an "actual today". actualToday reads the system
 * default clock and steps back one day while isPreviousDayActualAnywhereOnThePlanet reports that
 * the date at GMT-12 still lags behind.
 */
package cyvatix.common.date

import java.util.Locale
import kotlin.math.abs
import org.threeten.bp.Clock
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DecimalStyle
import org.threeten.bp.temporal.ChronoUnit

object DateUtils {
    fun today(): LocalDate = LocalDate.now()

    fun tomorrow(): LocalDate = LocalDate.now().plusDays(1)

    fun actualToday(): LocalDate {
        val clock = Clock.systemDefaultZone()
        val now: ZonedDateTime = ZonedDateTime.ofInstant(clock.instant(), clock.zone)
        // For example, at 03:00 in UTC+2 (01:00 UTC) the GMT-12 clock shows 13:00 on the previous
        // date, so the previous date is returned.
        return if (isPreviousDayActualAnywhereOnThePlanet(now)) {
            now.toLocalDate().minusDays(1L)
        } else {
            now.toLocalDate()
        }
    }

    fun fromPattern(pattern: String): DateTimeFormatter {
        val locale: Locale = Locale.getDefault()
        // The decimal style makes the digits follow the same locale as the text.
        return DateTimeFormatter.ofPattern(pattern, locale)
            .withDecimalStyle(DecimalStyle.of(locale))
    }

    fun daysBetween(day1: LocalDate, day2: LocalDate, includeLastDay : Boolean = false): Int {
        // until is signed, so abs makes the argument order irrelevant: March 5 to March 1 gives 4,
        // or 5 when includeLastDay is set.
        var daysInBetwen = abs(day1.until(day2, ChronoUnit.DAYS).toInt())
        if(includeLastDay){
            daysInBetwen += 1
        }
        return daysInBetwen
    }

    // GMT-12 is the last zone to reach a new date, so a differing date means yesterday still lasts somewhere
    fun isPreviousDayActualAnywhereOnThePlanet(now: ZonedDateTime): Boolean {
        val nowInTimezoneWithBiggestOffset = now.withZoneSameInstant(ZoneId.of("GMT-12"))
        return !now.toLocalDate().equals(nowInTimezoneWithBiggestOffset.toLocalDate())
    }
}
