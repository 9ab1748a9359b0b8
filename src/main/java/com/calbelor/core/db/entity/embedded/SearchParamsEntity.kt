/*
 * Stores search parameters in a flat form, with dates kept as server-format strings. create
 * flattens the SDK's calendar, guest and additional data into one entity. The three create methods
 * rebuild each of those parts separately.
 */
package com.calbelor.core.db.entity.embedded

import com.calbelor.api.model.format.ServerDateFormatter
import com.calbelor.sdk.model.SearchParams
import com.calbelor.sdk.model.params.AdditionalData
import com.calbelor.sdk.model.params.CalendarData
import com.calbelor.sdk.model.params.GuestsData

/**
 * create does not set language, so it keeps its default, and none of the rebuild methods read it.
 */
data class SearchParamsEntity(
    val checkIn: String,
    val checkOut: String,
    val adults: Int,
    val kids: List<Int>,
    val currency: String,
    val allowEnGates: Boolean,
    val language: String = ""
) {

    /**
     * Parses both stored date strings with ServerDateFormatter, reversing the formatting that
     * create applies.
     */
    fun createCalendarData(): CalendarData = CalendarData(
        checkIn = ServerDateFormatter.fromServerFormat(checkIn),
        checkOut = ServerDateFormatter.fromServerFormat(checkOut)
    )

    fun createGuestData(): GuestsData = GuestsData(adults = adults, kids = kids)

    fun createAdditionalData(): AdditionalData = AdditionalData(
        currency = currency,
        allowEnGates = allowEnGates
    )

    companion object {

        fun create(searchParams: SearchParams): SearchParamsEntity =
            SearchParamsEntity(
                checkIn = ServerDateFormatter.toServerFormat(searchParams.calendarData.checkIn),
                checkOut = ServerDateFormatter.toServerFormat(searchParams.calendarData.checkOut),
                adults = searchParams.guestsData.adults,
                kids = searchParams.guestsData.kids,
                currency = searchParams.additionalData.currency,
                allowEnGates = searchParams.additionalData.allowEnGates
            )
    }
}
