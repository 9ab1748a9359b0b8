/*
 * Converts hotel model values to and from strings and ints for database columns. Nested objects go
 * through one shared Gson instance as JSON, while coordinates and flat lists use plain delimited
 * text. Enums are stored as ordinals and read back by index. Paired writers exist only for badges,
 * coordinates, long lists, seasons and string lists. Every reader taking a nullable string returns
 * null for null input instead of parsing.
 */
package com.calbelor.core.db.entity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calbelor.api.model.Amenities
import com.calbelor.api.model.AmenityShort
import com.calbelor.api.model.Badge
import com.calbelor.api.model.Coordinates
import com.calbelor.api.model.District
import com.calbelor.api.model.Hotel
import com.calbelor.api.model.HotelPoiScores
import com.calbelor.api.model.KnownGuests
import com.calbelor.api.model.PropertyType
import com.calbelor.api.model.Season
import com.calbelor.api.model.TrustYou
import com.calbelor.core.db.entity.embedded.PoiEntity
import com.calbelor.sdk.model.params.DestinationType

object EntityTypeConverters {
    /**
     * Exposes the shared Gson as a plain static field for Java callers; every JSON converter here
     * uses this one instance.
     */
    @JvmField
    val gson = Gson()

    @JvmStatic
    fun badgeListToString(list: List<Badge>): String = gson.toJson(list)

    /**
     * The anonymous TypeToken subclass keeps the generic element type, so Gson builds Badge
     * objects rather than untyped maps.
     */
    @JvmStatic
    fun stringToBadgeList(value: String): List<Badge> =
        gson.fromJson<List<Badge>>(value, object : TypeToken<List<Badge>>() {}.type)

    /**
     * Example: latitude 52.5 and longitude 13.4 become "52.5,13.4".
     */
    @JvmStatic
    fun coordinatesToString(coordinates: Coordinates) = "${coordinates.latitude},${coordinates.longitude}"

    /**
     * Expects the form written by coordinatesToString: the first part is latitude and the second
     * is longitude. A part that is not a number throws NumberFormatException.
     */
    @JvmStatic
    fun stringToCoordinates(value: String): Coordinates = value.split(",").let {
        Coordinates(it[0].toDouble(), it[1].toDouble())
    }

    /**
     * The stored int is the enum ordinal. An index outside the enum's range throws, and reordering
     * the enum constants changes what stored values mean. The same applies to the three readers
     * below.
     */
    @JvmStatic
    fun intToPropertyType(int: Int): PropertyType.Simple = PropertyType.Simple.values()[int]

    @JvmStatic
    fun intToRentalsType(int: Int): Hotel.RentalsType = Hotel.RentalsType.values()[int]

    @JvmStatic
    fun intToDestinationType(int: Int): DestinationType = DestinationType.values()[int]

    @JvmStatic
    fun intToExtendedPropertyType(int: Int): PropertyType.Extended =
        PropertyType.Extended.values()[int]

    /**
     * Example: [3, 7] becomes "3,7", and an empty list becomes "".
     */
    @JvmStatic
    fun longListToString(list: List<Long>): String = list.joinToString(",")

    // An empty list is stored as an empty string, so read it back as an empty list
    @JvmStatic
    fun stringToLongList(value: String): List<Long> = when {
        value.isNotEmpty() -> value.split(",").map { it.toLong() }
        else -> emptyList<Long>()
    }

    @JvmStatic
    fun seasonListToString(list: List<Season>): String = gson.toJson(list)

    @JvmStatic
    fun stringToSeasonList(value: String): List<Season> =
        gson.fromJson<List<Season>>(value, object : TypeToken<List<Season>>() {}.type)

    /**
     * Example: ["a", "b"] becomes "a^_^b".
     */
    @JvmStatic
    fun stringListToString(list: List<String>): String = list.joinToString("^_^")

    /**
     * Splits on the same separator that stringListToString joins with.
     */
    @JvmStatic
    fun stringToStringList(value: String): List<String> = value.split("^_^")

    @JvmStatic
    fun stringToDistrictList(value: String): List<District> =
        gson.fromJson<List<District>>(value, object : TypeToken<List<District>>() {}.type)

    @JvmStatic
    fun stringToScoringMap(value: String): Map<String, Int> =
        gson.fromJson<Map<String, Int>>(value, object : TypeToken<Map<String, Int>>() {}.type)

    /**
     * Gson turns the JSON object's string keys into Int keys, so {"1":[10,11]} gives a map from 1
     * to [10, 11].
     */
    @JvmStatic
    fun stringToPhotoMap(value: String): HashMap<Int, List<Long>> =
        gson.fromJson<HashMap<Int, List<Long>>>(value, object : TypeToken<HashMap<Int, List<Long>>>() {}.type)

    @JvmStatic
    fun stringToAmenitiesShortList(value: String): List<AmenityShort> =
        gson.fromJson<List<AmenityShort>>(value, object : TypeToken<List<AmenityShort>>() {}.type)

    @JvmStatic
    fun stringToAmenities(value: String): Amenities =
        gson.fromJson<Amenities>(value, object : TypeToken<Amenities>() {}.type)

    /**
     * Reads the same comma form as stringToLongList but as Ints; "1,2" gives [1, 2], and "" gives
     * an empty list.
     */
    @JvmStatic
    fun stringToIntList(value: String) = when {
        value.isNotEmpty() -> value.split(",").map { it.toInt() }
        else -> emptyList<Int>()
    }

    /**
     * The JSON is an object whose string keys map to PoiEntity values.
     */
    @JvmStatic
    fun stringToNearestPoisMap(value: String?) = value?.let {
        gson.fromJson<Map<String, PoiEntity>>(it, object : TypeToken<Map<String, PoiEntity>>() {}.type)
    }

    @JvmStatic
    fun stringToPoiScores(value: String?) = value?.let {
        gson.fromJson<HotelPoiScores>(it, object : TypeToken<HotelPoiScores>() {}.type)
    }

    @JvmStatic
    fun stringToTrustYou(value: String?) = value?.let {
        gson.fromJson<TrustYou>(it, object : TypeToken<TrustYou>() {}.type)
    }

    @JvmStatic
    fun stringToKnownGuestsList(value: String?) = value?.let {
        gson.fromJson<List<KnownGuests>>(it, object : TypeToken<List<KnownGuests>>() {}.type)
    }

    @JvmStatic
    fun stringToPoisList(value: String): List<PoiEntity> =
        gson.fromJson<List<PoiEntity>>(value, object : TypeToken<List<PoiEntity>>() {}.type)
}
