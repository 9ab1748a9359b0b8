/*
 * Wraps a hotel in one of three states, Initial, Error or Full, each carrying the same hotel
 * property.
 */
package com.calbelor.ui.screen.hotel.repo.entity

import com.calbelor.api.model.Hotel

sealed class HotelInfo(open val hotel: Hotel) {
    data class Initial(override val hotel: Hotel) : HotelInfo(hotel)
    data class Error(override val hotel: Hotel) : HotelInfo(hotel)
    data class Full(override val hotel: Hotel) : HotelInfo(hotel)
}
