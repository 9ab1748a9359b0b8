/*
 * Immutable value holder for a search-creation request, nesting rooms that each hold an adult
 * count and kids known only by age.
 */
package com.calbelor.api.model

import com.ixdelia.utils.BuildInfo
import org.threeten.bp.LocalDate

data class SearchCreateRequest(
    val searchMode: BuildInfo.HotelsSearchMode,
    val locationIds: List<Int>,
    val targetLocationId: Int?,
    val targetHotelId: Int?,
    val location: Coordinates,
    val hotelIds: List<Int>,
    val checkIn: LocalDate,
    val checkOut: LocalDate,
    val rooms: List<Room>,
    val currency: String,
    val marker: String,
    val flags: Map<String, String>,
) {
    /**
     * Not a data class, so equality between two requests compares their rooms by identity, not
     * contents.
     */
    class Room(
        val adultsCount: Int,
        val kids: List<Kid>,
    )

    data class Kid(
        val age: Int,
    )
}
