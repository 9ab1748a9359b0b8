/*
 * Card state for the hotel screen: Content carries photos, name, stars, property type and two
 * badge layouts, while Empty marks a card whose streams failed.
 */
package com.calbelor.ui.screen.hotel.main.segment.hotelcard

import com.calbelor.api.model.PropertyType
import com.calbelor.ui.view.badge.BadgeLayoutViewModel

sealed class HotelCardModel {
    data class Content(
        val photoIds: List<Long>,
        val initialPhotoIndex: Int,
        val name: String,
        val stars: Int,
        val propertyType: PropertyType.Extended,
        val baseBadgesModel: BadgeLayoutViewModel,
        val fullBadgesModel: BadgeLayoutViewModel,
    ) : HotelCardModel()

    object Empty : HotelCardModel() {
        override fun toString(): String = javaClass.simpleName
    }
}
