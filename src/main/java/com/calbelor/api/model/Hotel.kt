/*
 * Holds one hotel's listing data as an immutable value: names, location, prices, ratings, photos,
 * amenities and nearby points of interest. As a data class it gets equality, copy and toString
 * from its constructor properties, and it implements Serializable for Java serialization.
 */
package com.calbelor.api.model

import java.io.Serializable
import org.threeten.bp.LocalTime

/**
 * Nullable properties such as checkIn, checkOut, yearOpened and trustYou may be absent, while
 * lists and maps must be non-null, possibly empty.
 */
data class Hotel(
    val id: Int,
    val name: String,
    val latinName: String,
    val fullName: String,
    val latinFullName: String,
    val description: String,
    val address: String,
    val medianMinPrice: Double,
    val coordinates: Coordinates,
    val checkIn: LocalTime?,
    val checkOut: LocalTime?,
    val popularity: Int,
    val popularity2: Int,
    val rating: Int,
    val stars: Int,
    val yearOpened: Int?,
    val yearRenovated: Int?,
    val roomCount: Int,
    val ratingReviewsCount: Int,
    val rentalsType: RentalsType,
    val city: City,
    val trustYou: TrustYou?,
    val districts: List<District>,
    val knownGuests: List<KnownGuests>?,
    val amenitiesShort: List<AmenityShort>,
    val amenitiesV2: Amenities,
    val photoIds: List<Long>,
    val photoIdsByRoomType: Map<Int, List<Long>>,
    val propertyType: PropertyType.Simple,
    val extendedPropertyType: PropertyType.Extended,
    val scoring: Map<String, Int>,
    val distanceToCenter: Int,
    val pois: List<Poi>,
    val nearestPoisByCategory: Map<String, Pair<Poi, Int>>,
    val badges: List<Badge>,
    val priceGroup: Int?,
    val chain: String,
    val poiScores: HotelPoiScores?,
    val trendingSpeed: Double,
    val debugInfo: String?,
    val metaSearchRequired: Boolean
) : Serializable {

    /**
     * The enum is Serializable so rentalsType can travel with the hotel.
     */
    @Suppress("unused")
    enum class RentalsType : Serializable {
        /**
         * Java serialization stores enum constants by name, so renaming one breaks previously
         * serialized data.
         */
        RENTALS, HOTEL, MIXED
    }
}
