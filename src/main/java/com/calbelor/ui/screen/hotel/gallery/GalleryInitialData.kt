/*
 * Chooses the gallery contents: hotel photos only, or one room's photos plus an optional room
 * type.
 */
package com.calbelor.ui.screen.hotel.gallery

import com.calbelor.api.model.RoomType

sealed class GalleryInitialData {

    object HotelPhotos : GalleryInitialData()

    data class RoomPhotos(
        val roomType: RoomType?,
        val photos: List<Long>
    ) : GalleryInitialData()
}
