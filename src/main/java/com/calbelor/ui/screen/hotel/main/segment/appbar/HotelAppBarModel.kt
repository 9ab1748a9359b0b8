/*
 * App bar states: full hotel header data with the favorite flag, or an Empty placeholder.
 */
package com.calbelor.ui.screen.hotel.main.segment.appbar

import com.calbelor.api.model.PropertyType

sealed class HotelAppBarModel {

    data class Content(
        val hotelName: String,
        val hotelStars: Int,
        val propertyType: PropertyType.Extended,
        val isFavorite: Boolean
    ) : HotelAppBarModel()

    object Empty : HotelAppBarModel() {

        /**
         * Prints as "Empty" instead of the default object identity text.
         */
        override fun toString(): String = Empty::class.java.simpleName
    }
}
