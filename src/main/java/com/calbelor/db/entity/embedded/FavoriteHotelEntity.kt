/*
 * Bundles a favorited hotel with its badges, optional rank, the search parameters and search info
 * it belongs to, a creation timestamp and optional room availability. There is no factory, so
 * callers build it through the constructor. equals and hashCode cover all eight fields.
 */
package com.calbelor.db.entity.embedded

import com.calbelor.api.model.Badge
import com.calbelor.search.RoomsAvailability

class FavoriteHotelEntity(
    val id: Int,
    val hotel: HotelEntity,
    val badges: List<Badge>,
    val rank: Int?,
    val searchParams: SearchParamsEntity,
    val searchInfo: SearchInfoEntity,
    val createdAt: Long,
    val roomsAvailability: RoomsAvailability?
) {

    override fun toString(): String {
        return "FavoriteHotelEntity(" +
                "id=$id, " +
                "hotel=$hotel, " +
                "badges=$badges, " +
                "rank=$rank, " +
                "searchParams=$searchParams, " +
                "searchInfo=$searchInfo, " +
                "createdAt=$createdAt, " +
                "roomsAvailability=$roomsAvailability)"
    }

    /**
     * Nested values are compared with their own equals. Whether two favorites match therefore
     * depends on how HotelEntity, SearchParamsEntity, SearchInfoEntity, Badge and
     * RoomsAvailability define equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FavoriteHotelEntity) return false
        if (id != other.id) return false
        if (hotel != other.hotel) return false
        if (badges != other.badges) return false
        if (rank != other.rank) return false
        if (searchParams != other.searchParams) return false
        if (searchInfo != other.searchInfo) return false
        if (createdAt != other.createdAt) return false
        if (roomsAvailability != other.roomsAvailability) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + hotel.hashCode()
        result = 31 * result + badges.hashCode()
        // A null rank, like a null roomsAvailability below, hashes to 0.
        result = 31 * result + rank.hashCode()
        result = 31 * result + searchParams.hashCode()
        result = 31 * result + searchInfo.hashCode()
        // Long.hashCode folds the high and low 32 bits of the timestamp into one Int with xor.
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + roomsAvailability.hashCode()
        return result
    }
}
