package com.calbelor.core.db.entity.combined

import com.calbelor.api.model.format.ServerDateFormatter
import com.calbelor.core.db.api.storage.data.FavoriteHotelData
import com.calbelor.core.db.entity.HotelDataEntity
import com.calbelor.core.db.entity.SearchParamsEntity
import com.calbelor.sdk.model.GodHotel
import com.calbelor.sdk.model.RoomsAvailability
import com.calbelor.sdk.model.SearchParams
import com.calbelor.sdk.model.params.AdditionalData
import com.calbelor.sdk.model.params.CalendarData
import com.calbelor.sdk.model.params.DestinationData
import com.calbelor.sdk.model.params.GuestsData

/**
 * Pairs a stored favorite hotel with the search params saved for it, if any.
 */
data class HotelDataWithSearchParamsEntity(
    val hotelData: HotelDataEntity,
    val searchParams: SearchParamsEntity?
) {

    /**
     * Returns null as the second value when no search params are stored. The hotel always comes
     * back with meta search required, no rooms and UNKNOWN availability.
     */
    fun toHotelDataWithSearchParams(): Pair<FavoriteHotelData, SearchParams?> {
        return Pair(
            first = FavoriteHotelData(
                hotelData = GodHotel(
                    hotel = hotelData.hotel.createHotel(metaSearchRequired = true),
                    offers = emptyList(),
                    badges = hotelData.badges,
                    hotelRank = hotelData.rank,
                    roomsAvailability = RoomsAvailability.UNKNOWN
                ),
                serverId = hotelData.serverId,
            ),
            second = searchParams?.let {
                // createHotel is called again here, so the destination gets its own hotel
                // instance. lastUpdateTimestamp is the conversion moment, so every call yields a new
                // value.
                SearchParams(
                    destinationData = DestinationData.Hotel(hotel = hotelData.hotel.createHotel(metaSearchRequired = true)),
                    calendarData = CalendarData(
                        checkIn = ServerDateFormatter.fromServerFormat(it.checkIn),
                        checkOut = ServerDateFormatter.fromServerFormat(it.checkOut)
                    ),
                    guestsData = GuestsData(
                        requestedAdults = it.adults,
                        kids = it.kids
                    ),
                    additionalData = AdditionalData(currency = it.currency),
                    lastUpdateTimestamp = System.currentTimeMillis()
                )
            }
        )
    }
}
