/*
 * Room photo state: Empty, or Content holding the property type, nullable hotel and room photo
 * values, and a room photo count.
 */
package com.calbelor.ui.screen.hotel.offers.view.offer

import com.calbelor.api.model.PropertyType

sealed class RoomPhotoModel {

    object Empty : RoomPhotoModel()

    data class Content(
        val hotelType: PropertyType.Simple,
        val hotelPhoto: Long?,
        val roomPhoto: Long?,
        val roomPhotoCount: Int,
    ) : RoomPhotoModel()
}
