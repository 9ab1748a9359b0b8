/*
 * Bundles a hotel with its search parameters and search info; FavoriteItemModel converts its
 * stored entities into this form.
 */
package com.calbelor.core.db.data

import com.calbelor.api.model.SearchInfo
import com.calbelor.sdk.model.GodHotel
import com.calbelor.sdk.model.SearchParams

data class FavoriteDataItem(
    val hotelData: GodHotel,
    val searchParams: SearchParams,
    val searchInfo: SearchInfo
)
