/*
 * Bundles a favorite hotel with its badges, optional rank, saved search parameters and info,
 * creation time and optional rooms availability.
 */
package com.calbelor.core.db.entity.embedded

import com.calbelor.api.model.Badge
import com.calbelor.sdk.model.RoomsAvailability

data class FavoriteHotelEntity(
    val id: Int,
    val hotel: HotelEntity,
    val badges: List<Badge>,
    val rank: Int?,
    val searchParams: SearchParamsEntity,
    val searchInfo: SearchInfoEntity,
    val createdAt: Long,
    val roomsAvailability: RoomsAvailability?
)
