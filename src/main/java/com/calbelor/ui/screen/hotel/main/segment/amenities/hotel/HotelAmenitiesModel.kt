/*
 * Screen states for the hotel-wide amenities section, kept as their own sealed family so they stay
 * apart from room amenity states.
 */
package com.calbelor.ui.screen.hotel.main.segment.amenities.hotel

import com.calbelor.api.model.Amenities.Amenity
import com.calbelor.api.model.PropertyType
import com.calbelor.ui.screen.hotel.main.segment.amenities.AmenitiesModel

sealed class HotelAmenitiesModel : AmenitiesModel() {

    object Empty : HotelAmenitiesModel()

    /**
     * The property type travels with the list.
     */
    data class LoadedData(
        val hotelType: PropertyType.Simple,
        val data: List<Amenity>
    ) : HotelAmenitiesModel()
}
