/*
 * Turns each hotel from the repository's hotelInfo stream into an amenities model and publishes it
 * on amenitiesModel. Subclasses choose which amenity list to read and build the models, while this
 * base drops blacklisted slugs and falls back to the empty model. The subscription starts in init
 * and is held by the disposable delegate until destroy.
 */
package com.calbelor.ui.screen.hotel.main.segment.amenities

import com.calbelor.api.model.Amenities
import com.calbelor.api.model.Hotel
import com.calbelor.api.model.PropertyType
import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository
import com.calbelor.ui.view.hotel.languageCode
import com.calbelor.utils.CompositeDisposableComponent
import com.jakewharton.rxrelay2.BehaviorRelay
import timber.log.Timber

abstract class AmenitiesInteractor<M : AmenitiesModel>(
    val hotelInfoRepository: HotelInfoRepository
) : CompositeDisposableComponent by CompositeDisposableComponent.Impl() {
    /**
     * These slugs are hidden in every case, and lgbt_friendly is also hidden when languageCode()
     * is "ru" in any letter case.
     */
    val amenitiesBlackList: Set<String> = mutableSetOf<String>().apply {
        if (languageCode().equals("ru", ignoreCase = true)) {
            add("lgbt_friendly")
        }
        add("shared_bathroom")
        add("dormitory")
        add("24_hours_front_desk_service")
    }
    val amenitiesModel: BehaviorRelay<M> = BehaviorRelay.create()

    init {
        observeHotelAmenities()
    }

    abstract fun amenitiesList(hotel: Hotel): List<Amenities.Amenity>
    abstract fun loadedDataModel(propertyType: PropertyType.Simple, amenities: List<Amenities.Amenity>): M
    abstract fun emptyModel(): M

    fun observeHotelAmenities() {
        val amenities = hotelInfoRepository.hotelInfo
            .map { hotel ->
                val propertyType = hotel.hotel.propertyType
                val amenities = amenitiesList(hotel.hotel)
                    .filter { !amenitiesBlackList.contains(it.slug) }
                propertyType to amenities
            }
            .map { (propertyType, amenities) ->
                when {
                    // The model is also empty when filtering removed everything, for example for a
                    // hotel listing only dormitory and shared_bathroom.
                    amenities.isEmpty() -> emptyModel()
                    else -> loadedDataModel(propertyType = propertyType, amenities = amenities)
                }
            }
            .onErrorReturn { emptyModel() }
            .subscribe(amenitiesModel::accept, Timber::w)

        amenities.keepUntilDestroy()
    }
}
