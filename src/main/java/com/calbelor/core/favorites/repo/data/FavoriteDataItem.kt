/*
 * Holds one favorite hotel with optional search parameters and server id.
 */
package com.calbelor.core.favorites.repo.data

import com.calbelor.sdk.model.GodHotel
import com.calbelor.sdk.model.SearchParams

data class FavoriteDataItem(
    val hotelData: GodHotel,
    val searchParams: SearchParams?,
    val serverId: Int?
)
