/*
 * Bundles the destination, calendar, guests and additional search data with a timestamp of the
 * last update.
 */
package com.calbelor.ui.screen.searchform.nested.data

data class SearchParams(
    val destinationData: DestinationData,
    val calendarData: CalendarData,
    val guestsData: GuestsData,
    val additionalData: AdditionalData,
    val lastUpdateTimestamp: Long,
)
