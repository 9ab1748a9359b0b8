/*
 * Supplies the hotel-wide amenity hooks for the shared amenities interactor: it takes the
 * hotel-level amenity list from a Hotel and wraps the result in HotelAmenitiesModel states.
 */
package com.calbelor.ui.screen.hotel.main.segment.amenities.hotel

import com.calbelor.api.model.Amenities.Amenity
import com.calbelor.api.model.Hotel
import com.calbelor.api.model.PropertyType
import com.calbelor.ui.screen.hotel.main.segment.amenities.AmenitiesInteractor
import com.calbelor.ui.screen.hotel.main.segment.amenities.AmenitiesModel
import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository

class HotelAmenitiesInteractor(
    repository: HotelInfoRepository
) : AmenitiesInteractor<AmenitiesModel>(repository) {

    /**
     * Reads the hotel-level list under amenitiesV2, not the room list.
     */
    override fun amenitiesList(info: Hotel): List<Amenity> = info.amenitiesV2.hotelAmenities

    override fun emptyModel(): AmenitiesModel = HotelAmenitiesModel.Empty

    /**
     * Carries the simple property type along with the list.
     */
    override fun loadedDataModel(hotelType: PropertyType.Simple, data: List<Amenity>): AmenitiesModel {
        return HotelAmenitiesModel.LoadedData(hotelType, data)
    }
}
