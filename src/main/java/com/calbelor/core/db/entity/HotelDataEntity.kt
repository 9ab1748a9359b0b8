/*
 * Groups a stored hotel with its badges and its optional rank and server id.
 */
package com.calbelor.core.db.entity

import com.calbelor.api.model.Badge
import com.calbelor.core.db.entity.embedded.HotelEntity

data class HotelDataEntity(
    val hotel: HotelEntity,
    val badges: List<Badge>,
    val rank: Int?,
    val serverId: Int?
)
