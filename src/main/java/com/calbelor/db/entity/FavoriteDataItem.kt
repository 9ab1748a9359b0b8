/*
 * Pairs a stored favorite-hotel record with its stored proposals and rebuilds in-memory search
 * objects from them. create() goes the other way, turning a GodHotel and its search params and
 * info into entities, and it sets both lateinit fields. The other methods read those fields and
 * throw if called before they are set.
 */
package com.calbelor.db.entity

import com.calbelor.api.model.SearchInfo
import com.calbelor.db.entity.embedded.FavoriteHotelEntity
import com.calbelor.db.entity.embedded.HotelEntity
import com.calbelor.db.entity.embedded.ProposalEntity
import com.calbelor.db.entity.embedded.SearchInfoEntity
import com.calbelor.db.entity.embedded.SearchParamsEntity
import com.calbelor.search.GodHotel
import com.calbelor.ui.screen.hotel.getRoomAvailability
import com.calbelor.ui.screen.searchform.nested.data.DestinationData
import com.calbelor.ui.screen.searchform.nested.data.SearchParams

class FavoriteDataItem {

    lateinit var data: FavoriteHotelEntity

    lateinit var proposals: List<ProposalEntity>

    /**
     * Each proposal gets its room name by looking up its internalTypeId in the stored room-name
     * map, and an id with no entry passes null. Room availability comes from the stored value when
     * present; otherwise it is recomputed from the rebuilt hotel, the offers and freshly built
     * search params.
     */
    fun createHotelData(): GodHotel {
        val hotel = data.hotel.createHotel()
        val roomNames = data.searchInfo.roomNamesByType

        val offers = proposals.map {
            val roomName = roomNames[it.internalTypeId]
            it.createProposal(roomName)
        }

        val badges = data.badges
        val hotelRank = data.rank
        val availability = data.roomsAvailability
            ?: getRoomAvailability(hotel, offers, createSearchParams(), false)

        return GodHotel(hotel, offers, badges, hotelRank, availability)
    }

    /**
     * The destination is a new hotel built from the stored hotel entity. The timestamp is the time
     * of this call, not the time the favorite was saved.
     */
    fun createSearchParams(): SearchParams {
        return SearchParams(
            destinationData = DestinationData.Hotel(hotel = data.hotel.createHotel()),
            calendarData = data.searchParams.createCalendarData(),
            guestsData = data.searchParams.createGuestData(),
            additionalData = data.searchParams.createAdditionalData(),
            timestamp = System.currentTimeMillis()
        )
    }

    fun createSearchInfo(): SearchInfo {
        return data.searchInfo.createSearchInfo()
    }

    companion object {

        fun create(hotelData: GodHotel, searchParams: SearchParams, searchInfo: SearchInfo): FavoriteDataItem {
            return FavoriteDataItem().apply {

                // The entity id is the hotel id, and its timestamp records the moment this
                // favorite is created.
                data = FavoriteHotelEntity(
                    id = hotelData.hotel.id,
                    hotel = HotelEntity.create(hotelData.hotel),
                    badges = hotelData.badges,
                    rank = hotelData.hotelRank,
                    searchParams = SearchParamsEntity.create(searchParams),
                    searchInfo = SearchInfoEntity.create(searchInfo),
                    timestamp = System.currentTimeMillis(),
                    roomsAvailability = hotelData.roomsAvailability
                )

                proposals = hotelData.offers.map { proposal ->
                    ProposalEntity.create(hotelData.hotel.id, proposal)
                }
            }
        }
    }
}
