/*
 * Converts hotels between the API Hotel model and the HotelEntity storage form, in both
 * directions. The companion's create builds an entity from a Hotel, and createHotel rebuilds a
 * Hotel from an entity. Check-in and check-out times are kept as server-format strings, where an
 * empty string means no time. The city and each POI go through CityEntity and PoiEntity. Nearest
 * POIs are kept as PoiEntity values and become (poi, distance) pairs again when read back.
 */
package com.calbelor.db.entity.embedded

import com.calbelor.api.model.Amenities
import com.calbelor.api.model.AmenityShort
import com.calbelor.api.model.Badge
import com.calbelor.api.model.Coordinates
import com.calbelor.api.model.District
import com.calbelor.api.model.Hotel
import com.calbelor.api.model.HotelPoiScores
import com.calbelor.api.model.KnownGuests
import com.calbelor.api.model.PropertyType
import com.calbelor.api.model.TrustYou
import com.calbelor.api.model.format.ServerTimeFormatter

/**
 * Most fields copy Hotel directly. The exceptions are the string times, the HashMap of photo ids,
 * the PoiEntity list, the nullable nearestPoisByCategory map of PoiEntity, and city as a
 * CityEntity.
 */
data class HotelEntity(
    val id: Int,
    val name: String,
    val latinName: String,
    val fullName: String,
    val latinFullName: String,
    val medianMinPrice: Double?,
    val description: String,
    val address: String,
    val coordinates: Coordinates,
    val checkInTime: String,
    val checkOutTime: String,
    val popularity: Int,
    val popularity2: Int,
    val rating: Int,
    val stars: Int,
    val yearOpened: Int?,
    val yearRenovated: Int?,
    val roomCount: Int,
    val ratingReviewsCount: Int,
    val rentalsType: Hotel.RentalsType,
    val trustYou: TrustYou?,
    val districts: List<District>,
    val knownGuests: List<KnownGuests>?,
    val amenitiesShort: List<AmenityShort>,
    val amenitiesV2: Amenities,
    val photoIds: List<Long>,
    val photoIdsByRoomType: HashMap<Int, List<Long>>,
    val propertyType: PropertyType.Simple,
    val extendedPropertyType: PropertyType.Extended,
    val scoring: Map<String, Int>,
    val distanceToCenter: Int,
    val pois: List<PoiEntity>,
    val nearestPoisByCategory: Map<String, PoiEntity>?,
    val badges: List<Badge>,
    val priceGroup: Int?,
    val chain: String?,
    val poiScores: HotelPoiScores?,
    val city: CityEntity
) {

    /**
     * An empty time string maps to a null checkIn or checkOut; any other string is parsed by
     * ServerTimeFormatter.fromServerFormat. A null nearestPoisByCategory gives an empty map. Each
     * entry becomes a pair of the converted POI and its distanceToHotel, so "metro" with a
     * distanceToHotel of 350 yields "metro" to (poi, 350). checkNotNull throws
     * IllegalStateException when an entry's distanceToHotel is null, which aborts the whole
     * conversion.
     */
    fun createHotel(): Hotel = Hotel(
        id = id,
        name = name,
        latinName = latinName,
        fullName = fullName,
        latinFullName = latinFullName,
        medianMinPrice = medianMinPrice,
        description = description,
        address = address,
        coordinates = coordinates,
        checkIn = checkInTime.takeIf { it.isNotEmpty() }?.let { ServerTimeFormatter.fromServerFormat(it) },
        checkOut = checkOutTime.takeIf { it.isNotEmpty() }?.let { ServerTimeFormatter.fromServerFormat(it) },
        popularity = popularity,
        popularity2 = popularity2,
        rating = rating,
        stars = stars,
        yearOpened = yearOpened,
        yearRenovated = yearRenovated,
        roomCount = roomCount,
        ratingReviewsCount = ratingReviewsCount,
        rentalsType = rentalsType,
        city = city.createCity(),
        trustYou = trustYou,
        districts = districts,
        knownGuests = knownGuests,
        amenitiesShort = amenitiesShort,
        amenitiesV2 = amenitiesV2,
        photoIds = photoIds,
        photoIdsByRoomType = photoIdsByRoomType,
        propertyType = propertyType,
        extendedPropertyType = extendedPropertyType,
        scoring = scoring,
        distanceToCenter = distanceToCenter,
        pois = pois.map { it.createPoi() },
        nearestPoisByCategory = nearestPoisByCategory
            ?.mapValues { entry -> entry.value.createPoi() to checkNotNull(entry.value.distanceToHotel) }
            ?: emptyMap(),
        badges = badges,
        priceGroup = priceGroup,
        chain = chain,
        poiScores = poiScores
    )

    companion object {

        // A null checkIn or checkOut becomes "" through orEmpty, so createHotel turns it back into
        // null. The photoIdsByRoomType cast needs the Hotel's map to be a HashMap at runtime; any
        // other Map makes this throw ClassCastException. Each nearestPoisByCategory pair is split,
        // and its first value (the POI) and second value (the distance) are passed to
        // PoiEntity.create. Because the source map is non-null, the entity created here always
        // holds a non-null map.
        fun create(hotel: Hotel): HotelEntity {
            return HotelEntity(
                id = hotel.id,
                name = hotel.name,
                latinName = hotel.latinName,
                fullName = hotel.fullName,
                latinFullName = hotel.latinFullName,
                medianMinPrice = hotel.medianMinPrice,
                description = hotel.description,
                address = hotel.address,
                coordinates = hotel.coordinates,
                checkInTime = hotel.checkIn?.let { ServerTimeFormatter.toServerFormat(it) }.orEmpty(),
                checkOutTime = hotel.checkOut?.let { ServerTimeFormatter.toServerFormat(it) }.orEmpty(),
                popularity = hotel.popularity,
                popularity2 = hotel.popularity2,
                rating = hotel.rating,
                stars = hotel.stars,
                yearOpened = hotel.yearOpened,
                yearRenovated = hotel.yearRenovated,
                roomCount = hotel.roomCount,
                ratingReviewsCount = hotel.ratingReviewsCount,
                rentalsType = hotel.rentalsType,
                city = CityEntity.create(hotel.city),
                trustYou = hotel.trustYou,
                districts = hotel.districts,
                knownGuests = hotel.knownGuests,
                amenitiesShort = hotel.amenitiesShort,
                amenitiesV2 = hotel.amenitiesV2,
                photoIds = hotel.photoIds,
                photoIdsByRoomType = hotel.photoIdsByRoomType as HashMap<Int, List<Long>>,
                propertyType = hotel.propertyType,
                extendedPropertyType = hotel.extendedPropertyType,
                scoring = hotel.scoring,
                distanceToCenter = hotel.distanceToCenter,
                pois = hotel.pois.map { PoiEntity.create(it) },
                nearestPoisByCategory = hotel.nearestPoisByCategory
                    .mapValues { entry -> PoiEntity.create(entry.value.first, entry.value.second) },
                badges = hotel.badges,
                priceGroup = hotel.priceGroup,
                chain = hotel.chain,
                poiScores = hotel.poiScores
            )
        }
    }
}
