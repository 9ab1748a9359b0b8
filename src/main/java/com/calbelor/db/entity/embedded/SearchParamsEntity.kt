/*
 * Flattens search-form parameters into a storable record and rebuilds the form's three parts from
 * it. Dates are stored as server-format strings via ServerDateFormatter: create converts them out
 * and createCalendarData parses them back. Guest counts, currency and the allowEnGates flag are
 * copied unchanged.
 */
package com.calbelor.db.entity.embedded

import com.calbelor.api.model.format.ServerDateFormatter
import com.calbelor.ui.screen.searchform.nested.data.AdditionalData
import com.calbelor.ui.screen.searchform.nested.data.CalendarData
import com.calbelor.ui.screen.searchform.nested.data.GuestsData
import com.calbelor.ui.screen.searchform.nested.data.SearchParams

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
     * Parses with the same formatter that wrote the strings in create, so both directions must use
     * one format.
     */
    fun createCalendarData() = CalendarData(
            checkIn = ServerDateFormatter.fromServerFormat(checkIn),
            checkOut = ServerDateFormatter.fromServerFormat(checkOut)
    )

    fun createGuestData() = GuestsData(
            adults = adults,
            kids = kids
    )

    fun createAdditionalData() = AdditionalData(
            currency = currency,
            allowEnGates = allowEnGates
    )

    companion object {
        // language is not passed here, so it keeps its default, and none of the create* methods
        // reads it back.
        fun create(searchParams: SearchParams) = SearchParamsEntity(
                checkIn = ServerDateFormatter.toServerFormat(searchParams.calendarData.checkIn),
                checkOut = ServerDateFormatter.toServerFormat(searchParams.calendarData.checkOut),
                adults = searchParams.guestsData.adults,
                kids = searchParams.guestsData.kids,
                currency = searchParams.additionalData.currency,
                allowEnGates = searchParams.additionalData.allowEnGates
        )
    }
}
