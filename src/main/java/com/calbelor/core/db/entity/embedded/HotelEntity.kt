/*
 * Converts a Hotel model into a flat stored record and rebuilds it again. The companion's create
 * copies each Hotel field into HotelEntity, and nested parts are converted along the way: the city
 * becomes a CityEntity, every poi becomes a PoiEntity, and optional check-in and check-out times
 * become formatted strings. createHotel reverses these steps. It passes one metaSearchRequired
 * flag to the city and to every poi, since the stored record does not keep that flag. A round trip
 * drops debugInfo and the city's state code. Each nearest-poi entry depends on create having
 * stored its distance, or createHotel fails.
 */
package com.calbelor.core.db.entity.embedded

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
 * Most fields mirror Hotel one to one. checkInTime and checkOutTime hold formatted text or an
 * empty string instead of a nullable time. Entries in pois carry no distance, while each entry in
 * nearestPoisByCategory carries one in its PoiEntity. photoIdsByRoomType is typed as HashMap, so
 * any map coming from a Hotel must already be that class.
 */
data class HotelEntity(
    val id: Int,
    val name: String,
    val latinName: String,
    val fullName: String,
    val latinFullName: String,
    val medianMinPrice: Double,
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
    val nearestPoisByCategory: Map<String, PoiEntity>,
    val badges: List<Badge>,
    val priceGroup: Int?,
    val chain: String,
    val poiScores: HotelPoiScores?,
    val trendingSpeed: Double,
    val city: CityEntity,
) {

    /**
     * Rebuilds the Hotel held in this entity. metaSearchRequired is passed down to the city and to
     * every poi, including the nearest ones. An empty checkInTime or checkOutTime becomes null rather
     * than being parsed, which reverses how create stores a missing time.
     */
    fun createHotel(
        metaSearchRequired: Boolean,
    ): Hotel {
        // debugInfo is never stored, so a restored Hotel always has a null debugInfo.
        return Hotel(
            id = id,
            name = name,
            latinName = latinName,
            fullName = fullName,
            latinFullName = latinFullName,
            description = description,
            address = address,
            medianMinPrice = medianMinPrice,
            coordinates = coordinates,
            chain = chain,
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
            city = city.createCity(metaSearchRequired),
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
            pois = pois.map { it.createPoi(metaSearchRequired) },
            nearestPoisByCategory = nearestPoisByCategory.mapValues { (_, value) ->
                value.createPoi(metaSearchRequired) to requireNotNull(value.distanceToHotel)
            },
            badges = badges,
            priceGroup = priceGroup,
            poiScores = poiScores,
            trendingSpeed = trendingSpeed,
            debugInfo = null,
            metaSearchRequired = metaSearchRequired,
        )
    }

    companion object {

        /**
         * Copies a Hotel into its stored form. photoIdsByRoomType must already be a HashMap at
         * runtime, or the cast throws ClassCastException. The city's state code is not carried
         * over and is always stored empty.
         */
        @JvmStatic
        fun create(
            hotel: Hotel,
        ): HotelEntity {
            // Every argument is passed by name, so the order here need not match the constructor.
            // For example, medianMinPrice appears near the end yet still fills the right field.
            return HotelEntity(
                id = hotel.id,
                name = hotel.name,
                latinName = hotel.latinName,
                fullName = hotel.fullName,
                latinFullName = hotel.latinFullName,
                description = hotel.description,
                address = hotel.address,
                coordinates = hotel.coordinates,
                // A missing time is stored as an empty string
                checkInTime = hotel.checkIn?.let { ServerTimeFormatter.dateTimeFormatter.format(it) }.orEmpty(),
                checkOutTime = hotel.checkOut?.let {
                    // Check-out uses the same formatter and the same empty-string fallback as
                    // check-in, so both stored times have one shape. createHotel can then treat
                    // the two fields the same way.
                    ServerTimeFormatter.dateTimeFormatter.format(it)
                }.orEmpty(),
                popularity = hotel.popularity,
                popularity2 = hotel.popularity2,
                rating = hotel.rating,
                stars = hotel.stars,
                yearOpened = hotel.yearOpened,
                yearRenovated = hotel.yearRenovated,
                roomCount = hotel.roomCount,
                ratingReviewsCount = hotel.ratingReviewsCount,
                rentalsType = hotel.rentalsType,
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
                pois = hotel.pois.map {
                    // Plain pois are stored with a null distance because Hotel.pois carries none.
                    // For the same reason, createHotel applies requireNotNull only to
                    // nearestPoisByCategory and not to these entries.
                    PoiEntity(
                        id = it.id,
                        name = it.name,
                        category = it.category,
                        coordinates = it.coordinates,
                        distanceToHotel = null,
                    )
                },
                nearestPoisByCategory = hotel.nearestPoisByCategory.mapValues {
                    // Each map value is a pair of the poi and its distance to the hotel. The pair
                    // is flattened into one PoiEntity here, and createHotel splits it back into a
                    // pair.
                    val first = it.value.first
                    // As an example, a category key mapped to the pair (poi, 350) is stored as a
                    // PoiEntity with distanceToHotel = 350. createHotel then returns
                    // (createPoi(...), 350) under the same key. The category key is kept unchanged
                    // by mapValues.
                    PoiEntity(
                        id = first.id,
                        name = first.name,
                        category = first.category,
                        coordinates = first.coordinates,
                        distanceToHotel = it.value.second,
                    )
                },
                badges = hotel.badges,
                priceGroup = hotel.priceGroup,
                medianMinPrice = hotel.medianMinPrice,
                chain = hotel.chain,
                poiScores = hotel.poiScores,
                trendingSpeed = hotel.trendingSpeed,
                city = CityEntity(
                    id = hotel.city.id,
                    code = hotel.city.code,
                    name = hotel.city.name,
                    latinName = hotel.city.latinName,
                    fullName = hotel.city.fullName,
                    parentNames = hotel.city.parentNames,
                    latinFullName = hotel.city.latinFullName,
                    countryId = hotel.city.countryId,
                    countryCode = hotel.city.countryCode,
                    countryName = hotel.city.countryName,
                    latinCountryName = hotel.city.latinCountryName,
                    centerCoordinates = hotel.city.centerCoordinates,
                    iatas = hotel.city.iatas,
                    seasons = hotel.city.seasons,
                    hotelsCount = hotel.city.hotelsCount,
                    stateCode = "",
                ),
            )
        }
    }
}
