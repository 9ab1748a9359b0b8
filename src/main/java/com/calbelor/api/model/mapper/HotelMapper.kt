/*
 * Converts protobuf hotel records and their id-keyed lookup tables into Hotel model objects. Each
 * lookup table is converted once into model form, then each hotel picks its entries by id or code.
 * Unknown POI, amenity, badge and district ids are logged and skipped, but an unknown city id or
 * an unexpected good-to-know ratio throws and aborts the whole call. The V2 amenity lists read a
 * slug map built from all hotels before the per-hotel pass, and getAmenities depends on that map
 * being complete.
 */
package com.calbelor.api.model.mapper

import android.graphics.Color
import com.calbelor.api.model.Amenities
import com.calbelor.api.model.Amenities.Amenity
import com.calbelor.api.model.AmenityShort
import com.calbelor.api.model.Badge
import com.calbelor.api.model.Coordinates
import com.calbelor.api.model.District
import com.calbelor.api.model.Hotel
import com.calbelor.api.model.HotelPoi
import com.calbelor.api.model.HotelPoiScore
import com.calbelor.api.model.HotelPoiScores
import com.calbelor.api.model.KnownGuests
import com.calbelor.api.model.Poi
import com.calbelor.api.model.PropertyType.Extended
import com.calbelor.api.model.PropertyType.Simple
import com.calbelor.api.model.TrustYou
import com.calbelor.api.model.format.ServerTimeFormatter
import com.calbelor.api.proto.Amenity as ProtoAmenity
import com.calbelor.api.proto.Badge as ProtoBadge
import com.calbelor.api.proto.District as ProtoDistrict
import com.calbelor.api.proto.Hotel as ProtoHotel
import com.calbelor.api.proto.HotelPoiScores as ProtoHotelPoiScores
import com.calbelor.api.proto.KnownGuests as ProtoKnownGuests
import com.calbelor.api.proto.Location
import com.calbelor.api.proto.Poi as ProtoPoi
import com.calbelor.api.proto.Trustyou
import timber.log.Timber

@Suppress("LongParameterList", "CyclomaticComplexMethod")
object HotelMapper {

    /**
     * Returns one Hotel per input hotel, in the iteration order of hotels. The optional tables
     * default to empty maps, so a hotel with no entry gets null trustYou, knownGuests and
     * poiScores. Its POI, amenity, badge and district lists then drop every id and are left empty.
     */
    @Suppress("LongMethod")
    fun map(
        hotels: Iterable<ProtoHotel>,
        locationsMap: Map<Int, Location>,
        poisMap: Map<Int, ProtoPoi> = mapOf(),
        trustYouMap: Map<Int, Trustyou> = mapOf(),
        districtsMap: Map<Int, ProtoDistrict> = mapOf(),
        knownGuestsMap: Map<Int, ProtoKnownGuests> = mapOf(),
        badgesMap: Map<String, ProtoBadge> = mapOf(),
        amenitiesMap: Map<Int, ProtoAmenity> = mapOf(),
        poiScoresMap: Map<Int, ProtoHotelPoiScores> = mapOf(),
        metaSearchRequiredIds: List<Int> = listOf()
    ): List<Hotel> {
        // Every location is converted up front, including ones no hotel references, so each
        // hotel's city is then a plain map lookup.
        val citiesMap = locationsMap.mapValues { CityMapper.map(it.value, false) }

        // Every Poi is created with metaSearchRequired false. The category is interned so that
        // POIs sharing a category share one string instance, and the same category string is later
        // used as a key into nearestPoiByCategoryMap.
        val modelPoisMap = poisMap.mapValues {
            Poi(
                id = it.value.id,
                name = it.value.name,
                category = it.value.category.intern(),
                coordinates = Coordinates(it.value.location.lat.toDouble(), it.value.location.lon.toDouble()),
                metaSearchRequired = false
            )
        }

        // The nested score, subcategory, highlight and summary lists are copied field by field.
        // Each ifEmpty { emptyList() } swaps an empty mapped list for the shared empty list
        // instance.
        val trustYouModelMap = trustYouMap.mapValues {
            TrustYou(
                sentimentScoreList = it.value.sentimentScoreListList.map {
                    TrustYou.Score(
                        ratio = it.ratio,
                        reviewCount = it.reviewCount,
                        categoryId = it.categoryId,
                        name = it.categoryName,
                        shortText = it.shortText,
                        score = it.score,
                        subcategories = it.subCategoryListList.map {
                            TrustYou.Score.Subcategory(
                                categoryName = it.categoryName,
                                text = it.text,
                                count = it.count,
                                ratio = it.ratio,
                                categoryId = it.categoryId,
                                shortText = it.shortText,
                                score = it.score,
                                relevance = it.relevance
                            )
                        },
                        highlights = it.highlightListList.map {
                            TrustYou.Highlight(
                                text = it.text,
                                confidence = it.confidence
                            )
                        },
                        summarySentences = it.summarySentenceListList.map {
                            TrustYou.Score.SummarySentence(
                                categoryIdList = it.categoryIdListList,
                                sentiment = it.sentiment,
                                text = it.text
                            )
                        }
                    )
                }.ifEmpty { emptyList() },
                goodToKnow = it.value.goodToKnowList.map {
                    // The ratio match is exact and case-sensitive, so "good" or an empty string
                    // throws IllegalArgumentException. That exception escapes map, so no hotel in
                    // the batch is returned.
                    TrustYou.GoodToKnow(
                        score = it.score,
                        categoryName = it.categoryName,
                        text = it.text,
                        ratio = it.ratio,
                        ratioType = when (it.ratio) {
                            "Good" -> TrustYou.GoodToKnow.RatioType.GOOD
                            "Bad" -> TrustYou.GoodToKnow.RatioType.BAD
                            "Neutral" -> TrustYou.GoodToKnow.RatioType.NEUTRAL
                            else -> throw IllegalArgumentException("Unknown ratio=${it.ratio}")
                        },
                        highlights = it.highlightListList.map {
                            TrustYou.Highlight(
                                text = it.text,
                                confidence = it.confidence
                            )
                        }
                    )
                }.ifEmpty { emptyList() },
                hotelSummary = TrustYou.HotelSummary(
                    it.value.summary.score,
                    it.value.summary.text,
                    it.value.summary.popularity,
                    it.value.summary.reviewsCount
                ),
                tripTypeSplit = it.value.tripTypeSplit.tripTypeSplitMap
                    .map { TrustYou.TripType(it.key.intern(), it.value) }
                    .ifEmpty { emptyList() },
                languageSplit = it.value.languageSplitMap
                    .map { TrustYou.Language(it.key.intern(), it.value.percentage) }
                    .ifEmpty { emptyList() }
            )
        }

        val districtsModelMap = districtsMap.mapValues {
            District(
                id = it.value.id,
                name = it.value.name,
                path = it.value.path
            )
        }

        // Each hotel id maps to one KnownGuests per room, holding that room's adults and children
        // counts.
        val knownGuestsModelMap: Map<Int, List<KnownGuests>> = knownGuestsMap.mapValues {
            it.value.roomsList.map { KnownGuests(it.adults, it.children) }
        }

        // Color.parseColor throws IllegalArgumentException on a colour string it cannot parse,
        // which fails the whole call. showOnSearchCard is false here and is set per hotel when the
        // badge is copied.
        val modelBadgesMap: Map<String, Badge> = badgesMap.mapValues {
            Badge(
                code = it.key.intern(),
                type = it.value.type.intern(),
                label = it.value.label,
                color = Color.parseColor(it.value.color),
                showOnSearchCard = false
            )
        }

        val modelAmenitiesMap: Map<Int, AmenityShort> = amenitiesMap.mapValues {
            AmenityShort(
                id = it.key,
                name = it.value.name,
                slug = it.value.slug,
                category = it.value.category.intern()
            )
        }

        // Every amenity slug found in any hotel, first occurrence wins
        val fullAmenityMap = mutableMapOf<String, Amenity>()
        // The slugs are collected across every category of every hotel. This ensures that
        // getAmenities, which uses getValue, finds each slug of the hotels passed in. Names seen
        // later for an already stored slug are ignored.
        hotels.forEach { protoHotel ->
            protoHotel.amenitiesv2.categoriesMap.values.forEach { category ->
                category.valuesList.forEach { amenity ->
                    if (fullAmenityMap.contains(amenity.slug).not()) {
                        fullAmenityMap[amenity.slug] = Amenity(amenity.name, amenity.slug)
                    }
                }
            }
        }

        // Score ids and titles are interned because the same few ids repeat across hotels. The
        // nearest POIs keep the distance value exactly as the server sent it.
        val modelPoiScoresMap = poiScoresMap.mapValues { entry ->
            val scores = entry.value.scoresMap.map { scores ->
                HotelPoiScore(
                    id = scores.key.intern(),
                    title = scores.value.localizedTitle.intern(),
                    score = scores.value.score,
                    nearestPois = scores.value.nearestPoisList.map { poi ->
                        HotelPoi(
                            title = poi.localizedTitle,
                            distance = poi.distance,
                            coordinates = Coordinates(poi.lat.toDouble(), poi.lon.toDouble())
                        )
                    }
                )
            }
            // Signals are passed through unchanged alongside the converted score list.
            HotelPoiScores(scores, entry.value.signals)
        }

        return hotels.map { hotel ->
            val hotelId = hotel.id
            val hotelPois = arrayListOf<Poi>()
            // This maps a category to the hotel's nearest POI in that category together with its
            // distance from the hotel.
            val nearestPoiMap = mutableMapOf<String, Pair<Poi, Int>>()
            // The POIs are added in the iteration order of poisDistancesMap. An id that is missing
            // from the POI table is skipped for both the list and the nearest map.
            hotel.poisDistancesMap
                .forEach { (poiId, poiDistance) ->
                    val modelPoi = modelPoisMap[poiId]
                    if (modelPoi == null) {
                        Timber.w("Unknown poi with id=$poiId")
                        return@forEach
                    }
                    hotelPois.add(modelPoi)

                    // A POI is recorded as nearest only when its id equals the id the hotel names
                    // for its category. For example, if category "airport" names 17 and POI 17 has
                    // distance 1200, then nearestPoiMap["airport"] = (poi 17, 1200). A nearest id
                    // with no distance entry leaves its category absent.
                    val nearestPoiId = hotel.nearestPoiByCategoryMap[modelPoi.category]
                    if (nearestPoiId != null && nearestPoiId == modelPoi.id) {
                        nearestPoiMap[modelPoi.category] = modelPoi to poiDistance
                    }
                }

            val amenities = arrayListOf<AmenityShort>()
            // Ids are resolved in list order, and a duplicate id adds the same AmenityShort twice.
            hotel.amenitiesList
                .forEach { amenityId ->
                    val modelAmenity = modelAmenitiesMap[amenityId]
                    if (modelAmenity == null) {
                        Timber.w("Unknown amenity with id=$amenityId")
                        return@forEach
                    }
                    amenities.add(modelAmenity)
                }

            val protoAmenities = hotel.amenitiesv2
            // Only the "room", "hotel" and "language" category keys are read. A missing key yields
            // an empty list, and any other keys in categoriesMap are ignored.
            val amenitiesV2 = Amenities(
                roomAmenities = protoAmenities.getAmenities("room", fullAmenityMap),
                hotelAmenities = protoAmenities.getAmenities("hotel", fullAmenityMap),
                languageAmenities = protoAmenities.getAmenities("language", fullAmenityMap)
            )
            val badgeList = mutableListOf<Badge>()
            hotel.badges
                .badgesList
                .forEach {
                    val modelBadge = modelBadgesMap[it.code]
                    if (modelBadge == null) {
                        Timber.w("Unknown badge with code=${it.code}")
                        return@forEach
                    }
                    // copy gives this hotel its own Badge with its own showOnSearchCard flag. The
                    // shared entry in modelBadgesMap keeps false, so one hotel's flag never shows
                    // up on another hotel's badge.
                    badgeList.add(modelBadge.copy(showOnSearchCard = it.showOnSearchCard))
                }

            // A missing city is treated as fatal, unlike POIs, amenities, badges and districts.
            // The exception stops the mapping of every hotel in the batch.
            val modelCity = citiesMap[hotel.locationId]
                ?: throw IllegalStateException("Unknown city with id=${hotel.locationId}")

            val districts = arrayListOf<District>()
            hotel.districtsIdsList
                .forEach { districtId ->
                    val modelDistrict = districtsModelMap[districtId]
                    if (modelDistrict == null) {
                        Timber.w("Unknown district with id=$districtId")
                        return@forEach
                    }
                    districts.add(modelDistrict)
                }

            // The rating is multiplied by ten and truncated, so 8.67 becomes 86. Empty check-in
            // and check-out strings become null. Opening or renovation years of 0 or less become
            // null, and a priceGroup outside 1..4 becomes null. metaSearchRequired is a linear
            // search of metaSearchRequiredIds for each hotel.
            Hotel(
                id = hotelId,
                name = hotel.name,
                latinName = hotel.latinName,
                fullName = hotel.fullName,
                latinFullName = hotel.latinFullName,
                description = hotel.description,
                address = hotel.address,
                medianMinPrice = hotel.medianMinprice.toDouble(),
                coordinates = Coordinates(hotel.location.lat.toDouble(), hotel.location.lon.toDouble()),
                checkIn = if (hotel.checkIn.isNotEmpty()) ServerTimeFormatter.fromServerFormat(hotel.checkIn) else null,
                checkOut = if (hotel.checkOut.isNotEmpty()) ServerTimeFormatter.fromServerFormat(hotel.checkOut) else null,
                popularity = hotel.popularity,
                popularity2 = hotel.popularity2,
                rating = (hotel.rating * 10).toInt(),
                stars = hotel.stars,
                yearOpened = hotel.yearOpened.takeIf { it > 0 },
                yearRenovated = hotel.yearRenovated.takeIf { it > 0 },
                roomCount = hotel.roomCount,
                ratingReviewsCount = hotel.ratingReviewsCount,
                rentalsType = when {
                    // isRentals wins over hasRentals. If both are false the type is HOTEL; if
                    // isRentals is false and hasRentals is true, it is MIXED.
                    hotel.isRentals -> Hotel.RentalsType.RENTALS
                    hotel.hasRentals.not() -> Hotel.RentalsType.HOTEL
                    else -> Hotel.RentalsType.MIXED
                },
                city = modelCity,
                trustYou = trustYouModelMap[hotel.id],
                districts = districts,
                knownGuests = knownGuestsModelMap[hotel.id],
                amenitiesShort = amenities,
                amenitiesV2 = amenitiesV2,
                photoIds = hotel.photosIdsList,
                photoIdsByRoomType = hotel.photosByRoomTypeMap.mapValues { it.value.photosIdsList },
                propertyType = when (Extended.valueOf(hotel.propertyType.name)) {
                    // The proto enum is matched by name, so valueOf throws
                    // IllegalArgumentException if Extended has no constant with that name. HOSTEL
                    // and MOTEL map directly, HOTEL and APARTHOTEL both become Simple.HOTEL, and
                    // every other value becomes PROPERTY.
                    Extended.HOSTEL -> Simple.HOSTEL
                    Extended.MOTEL -> Simple.MOTEL
                    Extended.HOTEL,
                    Extended.APARTHOTEL -> Simple.HOTEL
                    else -> Simple.PROPERTY
                },
                extendedPropertyType = Extended.valueOf(hotel.propertyType.name),
                scoring = hotel.scoringMap,
                distanceToCenter = hotel.distanceToCenter,
                pois = hotelPois,
                nearestPoisByCategory = nearestPoiMap,
                badges = badgeList,
                priceGroup = hotel.priceGroup.takeIf { it in 1..4 },
                chain = hotel.chain.intern(),
                poiScores = modelPoiScoresMap[hotel.id],
                trendingSpeed = hotel.trendingSpeed,
                debugInfo = hotel.debugInfo,
                metaSearchRequired = metaSearchRequiredIds.contains(hotel.id)
            )
        }
    }

    /**
     * Looks up the category by key and maps each slug through getValue, which throws
     * NoSuchElementException for a slug not in amenitiesMap. A missing category yields an empty
     * list. As a member extension, it can be called only where HotelMapper is in scope.
     */
    fun ProtoHotel.AmenitiesV2.getAmenities(key: String, amenitiesMap: Map<String, Amenity>): List<Amenity> {
        return this.categoriesMap[key]?.valuesList?.map { amenitiesMap.getValue(it.slug) } ?: emptyList()
    }
}
