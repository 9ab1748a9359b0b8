/*
 * Turns stored search parameters into a map of marketing statistics keyed by StatisticsParam. The
 * date entries are formatted strings, while the travel start and end entries hold the raw date
 * objects.
 */
package com.calbelor.analytics.search

import cyvatix.common.statistics.api.StatisticsParam
import java.util.Locale
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit
import kotlin.math.abs

/**
 * Locale.US keeps the digits in the output the same whatever the device locale is.
 */
val DATE_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US)

@Suppress("LongMethod")
fun SearchAnalyticsData?.toMarketingParams(contentId: String): Map<StatisticsParam, Any> {
    // A null receiver gives an empty map, so callers can pass data that may be absent.
    if (this == null) return emptyMap()

    // Each date is read once so that every entry built from it uses the same value.
    val checkInDate = searchCheckIn.get()
    val checkOutDate = searchCheckOut.get()
    val adultCount = searchAdultsCount.get()
    val kidCount = searchKidsCount.get()

    // Nights is the absolute day difference, so check-in on the 10th and check-out on the 13th
    // gives 3, and swapped dates also give 3. Passengers adds adults and kids only.
    return mapOf(
        StatisticsParam.Adults to adultCount,
        StatisticsParam.CheckInDate to checkInDate.format(DATE_FORMAT),
        StatisticsParam.CheckOutDate to checkOutDate.format(DATE_FORMAT),
        StatisticsParam.Children to searchChildrenCount.get(),
        StatisticsParam.City to searchLatinCityName.get(),
        StatisticsParam.ContentId to contentId,
        StatisticsParam.ContentType to "Hotel",
        StatisticsParam.Country to searchLatinCountry.get(),
        StatisticsParam.Infants to searchInfantCount.get(),
        StatisticsParam.Nights to 0 + abs(checkInDate.until(checkOutDate, ChronoUnit.DAYS).toInt()),
        StatisticsParam.Passengers to adultCount + kidCount,
        StatisticsParam.Region to searchLatinFullName.get(),
        StatisticsParam.TravelEnd to checkOutDate,
        StatisticsParam.TravelStart to checkInDate,
    )
}
