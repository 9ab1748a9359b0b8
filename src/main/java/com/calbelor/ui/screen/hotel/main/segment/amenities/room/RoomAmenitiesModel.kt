/*
 * Screen states for the room amenities section, kept as their own sealed family so they stay apart
 * from hotel-wide amenity states.
 */
package com.calbelor.ui.screen.hotel.main.segment.amenities.room

import com.calbelor.api.model.Amenities.Amenity
import com.calbelor.api.model.PropertyType
import com.calbelor.ui.screen.hotel.main.segment.amenities.AmenitiesModel

sealed class RoomAmenitiesModel : AmenitiesModel() {

    object Empty : RoomAmenitiesModel()

    /**
     * The property type travels with the list.
     */
    data class LoadedData(
        val hotelType: PropertyType.Simple,
        val data: List<Amenity>
    ) : RoomAmenitiesModel()
}
