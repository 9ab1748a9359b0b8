/*
 * Supplies the room amenity hooks for the shared amenities interactor: it takes the room-level
 * amenity list from a Hotel and wraps the result in RoomAmenitiesModel states.
 */
package com.calbelor.ui.screen.hotel.main.segment.amenities.room

import com.calbelor.api.model.Amenities.Amenity
import com.calbelor.api.model.Hotel
import com.calbelor.api.model.PropertyType
import com.calbelor.ui.screen.hotel.main.segment.amenities.AmenitiesInteractor
import com.calbelor.ui.screen.hotel.main.segment.amenities.AmenitiesModel
import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository

class RoomAmenitiesInteractor(
    repository: HotelInfoRepository
) : AmenitiesInteractor<AmenitiesModel>(repository) {

    /**
     * Reads the room list under amenitiesV2, not the hotel-wide list.
     */
    override fun amenitiesList(info: Hotel): List<Amenity> = info.amenitiesV2.roomAmenities

    override fun emptyModel(): AmenitiesModel = RoomAmenitiesModel.Empty

    /**
     * Carries the simple property type along with the list.
     */
    override fun loadedDataModel(hotelType: PropertyType.Simple, data: List<Amenity>): AmenitiesModel {
        return RoomAmenitiesModel.LoadedData(hotelType, data)
    }
}
