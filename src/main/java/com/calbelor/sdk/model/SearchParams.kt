/*
 * Groups destination, calendar, guest and additional data; data-class equality also compares
 * lastUpdateTimestamp, so otherwise equal params can differ.
 */
package com.calbelor.sdk.model

import com.calbelor.sdk.model.params.AdditionalData
import com.calbelor.sdk.model.params.CalendarData
import com.calbelor.sdk.model.params.DestinationData
import com.calbelor.sdk.model.params.GuestsData

data class SearchParams(
    val destinationData: DestinationData,
    val calendarData: CalendarData,
    val guestsData: GuestsData,
    val additionalData: AdditionalData,
    val lastUpdateTimestamp: Long,
)
