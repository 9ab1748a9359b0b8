/*
 * Converts favourite hotels between domain types and storage entities. create splits a GodHotel,
 * its SearchParams and its SearchInfo into one FavoriteHotelEntity plus one ProposalEntity per
 * offer, and toFavoriteDataItem rebuilds all three from those same two fields. Both lateinit
 * fields must be set before any create* or conversion method runs, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.calbelor.core.db.entity

import com.calbelor.api.model.SearchInfo
import com.calbelor.core.db.data.FavoriteDataItem
import com.calbelor.core.db.entity.embedded.FavoriteHotelEntity
import com.calbelor.core.db.entity.embedded.HotelEntity
import com.calbelor.core.db.entity.embedded.ProposalEntity
import com.calbelor.core.db.entity.embedded.SearchInfoEntity
import com.calbelor.core.db.entity.embedded.SearchParamsEntity
import com.calbelor.sdk.kotlin.getRoomAvailability
import com.calbelor.sdk.model.GodHotel
import com.calbelor.sdk.model.SearchParams
import com.calbelor.sdk.model.params.DestinationData

class FavoriteItemModel {
    /**
     * Holds the hotel, search parameters, search info, badges, rank, save time and an optional
     * stored room availability.
     */
    lateinit var data: FavoriteHotelEntity

    lateinit var proposals: List<ProposalEntity>

    companion object {
        fun create(
            hotelData: GodHotel,
            searchParams: SearchParams,
            searchInfo: SearchInfo
        ): FavoriteItemModel = FavoriteItemModel().apply {
            // The timestamp marks when this entry was built, and room availability is worked out
            // from the offers now, by total price rather than per guest.
            data = FavoriteHotelEntity(
                hotelId = hotelData.hotel.id,
                hotel = HotelEntity.create(hotelData.hotel),
                badges = hotelData.badges,
                rank = hotelData.hotelRank,
                searchParams = SearchParamsEntity.create(searchParams),
                searchInfo = SearchInfoEntity.create(searchInfo),
                timestamp = System.currentTimeMillis(),
                roomsAvailability = hotelData.hotel.getRoomAvailability(
                    offers = hotelData.offers,
                    searchParams = searchParams,
                    byPricePerGuest = false
                )
            )
            // Each offer becomes one proposal carrying the hotel id, so three offers give a list
            // of three.
            proposals = hotelData.offers.map {
                ProposalEntity.create(hotelData.hotel.id, it)
            }
        }
    }

    fun toFavoriteDataItem(): FavoriteDataItem = FavoriteDataItem(
        hotelData = createHotelData(),
        searchParams = createSearchParams(),
        searchInfo = createSearchInfo()
    )

    fun createHotelData(): GodHotel {
        val hotel = data.hotel.createHotel()
        // Each proposal gets its room name from the stored search info, looked up by that
        // proposal's internal type id.
        val proposals = proposals.map {
            it.createProposal(data.searchInfo.roomNamesByType[it.internalTypeId])
        }
        return GodHotel(
            hotel = hotel,
            offers = proposals,
            badges = data.badges,
            hotelRank = data.rank,
            // Without a stored value, availability is computed from the stored offers
            roomsAvailability = data.roomsAvailability
                ?: hotel.getRoomAvailability(proposals, createSearchParams(), byPricePerGuest = false)
        )
    }

    /**
     * The destination is always the stored hotel itself, and dataTimestamp is the time of this
     * call, not the time of saving, so two calls give different timestamps.
     */
    fun createSearchParams(): SearchParams = SearchParams(
        destination = DestinationData.Hotel(data.hotel.createHotel()),
        calendarData = data.searchParams.createCalendarData(),
        guestsData = data.searchParams.createGuestData(),
        additionalData = data.searchParams.createAdditionalData(),
        dataTimestamp = System.currentTimeMillis()
    )

    fun createSearchInfo(): SearchInfo = data.searchInfo.createSearchInfo()
}
