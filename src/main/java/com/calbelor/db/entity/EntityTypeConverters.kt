/*
 * Converts model values to and from single String or Int columns. Each value has a static
 * encode/decode pair, so a value written by one half reads back through the other. Enums are
 * stored by ordinal, plain number and string lists as delimited text, and structured objects, maps
 * and object lists as JSON through one shared Gson instance. The nullable pairs pass null through
 * in both directions, so an absent value stays absent instead of turning into an empty string or
 * the JSON text null.
 */
package com.calbelor.db.entity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calbelor.api.model.Amenities
import com.calbelor.api.model.AmenityShort
import com.calbelor.api.model.Badge
import com.calbelor.api.model.Coordinates
import com.calbelor.api.model.District
import com.calbelor.api.model.Gate
import com.calbelor.api.model.Hotel
import com.calbelor.api.model.HotelPoiScores
import com.calbelor.api.model.KnownGuests
import com.calbelor.api.model.PropertyType
import com.calbelor.api.model.Proposal
import com.calbelor.api.model.RoomType
import com.calbelor.api.model.SearchResultResponse
import com.calbelor.api.model.Season
import com.calbelor.api.model.TrustYou
import com.calbelor.db.entity.embedded.PoiEntity
import com.calbelor.search.RoomsAvailability
import com.calbelor.ui.screen.searchform.nested.data.DestinationType

object EntityTypeConverters {

    /**
     * Gson instances are thread-safe, so one shared instance serves every JSON converter here and
     * keeps its cached type adapters across calls.
     */
    private val gson = Gson()

    // Coordinates

    @JvmStatic
    fun coordinatesToString(coordinates: Coordinates): String {
        // Written as "latitude,longitude", so 55.75 and 37.62 become "55.75,37.62". Kotlin's
        // Double-to-string always uses a dot, so the comma stays the only separator.
        return "${coordinates.latitude},${coordinates.longitude}"
    }

    @JvmStatic
    fun stringToCoordinates(value: String): Coordinates {
        // Expects exactly the shape written above. A string without a comma fails at numbers[1],
        // and a non-numeric part throws NumberFormatException.
        val numbers = value.split(",")
        val lat = numbers[0].toDouble()
        val lon = numbers[1].toDouble()
        return Coordinates(lat, lon)
    }

    // List<Int>

    @JvmStatic
    fun intListToString(list: List<Int>): String {
        // An empty list becomes "", which the decoder below treats as a special case.
        return list.joinToString(separator = ",")
    }

    @JvmStatic
    fun stringToIntList(value: String): List<Int> {
        // The empty check is needed because "".split(",") yields [""], and "".toInt() would throw.
        // For example, "3,7" gives [3, 7] and "" gives an empty list.
        return if (value.isNotEmpty()) {
            value.split(",").map {
                it.toInt()
            }
        } else {
            listOf()
        }
    }

    // PropertyType

    @JvmStatic
    fun propertyTypeToInt(type: PropertyType.Simple): Int {
        // Stored by ordinal, so the number depends on the declaration order of the enum constants.
        // Reordering or inserting constants changes what numbers already stored decode to, and the
        // same holds for every ordinal converter in this object.
        return type.ordinal
    }

    @JvmStatic
    fun intToPropertyType(intValue: Int): PropertyType.Simple {
        // values()[intValue] throws ArrayIndexOutOfBoundsException for any number outside 0 until
        // the constant count. The other ordinal decoders behave the same way.
        return PropertyType.Simple.values()[intValue]
    }

    // ExtendedPropertyType

    @JvmStatic
    fun extendedPropertyTypeToInt(type: PropertyType.Extended): Int {
        return type.ordinal
    }

    @JvmStatic
    fun intToExtendedPropertyType(intValue: Int): PropertyType.Extended {
        return PropertyType.Extended.values()[intValue]
    }

    // RentalsType

    @JvmStatic
    fun rentalsTypeToInt(type: Hotel.RentalsType): Int {
        return type.ordinal
    }

    @JvmStatic
    fun intToRentalsType(intValue: Int): Hotel.RentalsType {
        return Hotel.RentalsType.values()[intValue]
    }

    @JvmStatic
    fun roomsAvailabilityToInt(value: RoomsAvailability): Int {
        return value.ordinal
    }

    @JvmStatic
    fun intToRoomsAvailability(intValue: Int): RoomsAvailability {
        return RoomsAvailability.values()[intValue]
    }

    // HashMap<Int, List<Long>>

    @JvmStatic
    fun photosMapToString(map: HashMap<Int, List<Long>>): String {
        return gson.toJson(map)
    }

    @JvmStatic
    fun stringToPhotoMap(value: String): HashMap<Int, List<Long>> {
        // The anonymous TypeToken subclass keeps the full generic type at runtime, so Gson
        // rebuilds Int keys and Long elements instead of guessing from an erased type. JSON object
        // keys are text, and here Gson parses them back to Int; the other map decoders below rely
        // on the same mechanism.
        return gson.fromJson(value, object : TypeToken<HashMap<Int, List<Long>>>() {}.type)
    }

    // Map<Int, Int>

    @JvmStatic
    fun resultsTtlMapToString(map: Map<Int, Int>): String {
        return gson.toJson(map)
    }

    @JvmStatic
    fun stringToResultsTtlMap(value: String): Map<Int, Int> {
        return gson.fromJson(value, object : TypeToken<Map<Int, Int>>() {}.type)
    }

    // Map<Int, String>

    @JvmStatic
    fun roomNameMapToString(map: Map<Int, String>): String {
        return gson.toJson(map)
    }

    @JvmStatic
    fun stringToRoomNameMap(value: String): Map<Int, String> {
        return gson.fromJson(value, object : TypeToken<Map<Int, String>>() {}.type)
    }

    // Map<String, Int>

    @JvmStatic
    fun scoringMapToString(map: Map<String, Int>): String {
        return gson.toJson(map)
    }

    @JvmStatic
    fun stringToScoringMap(value: String): Map<String, Int> {
        return gson.fromJson(value, object : TypeToken<Map<String, Int>>() {}.type)
    }

    // List<Long>

    @JvmStatic
    fun longListToString(list: List<Long>): String {
        return list.joinToString(separator = ",")
    }

    @JvmStatic
    fun stringToLongList(value: String): List<Long> {
        // Uses the same empty-string guard as stringToIntList, since toLong on "" would throw.
        return if (value.isEmpty()) listOf() else value.split(",").map {
            it.toLong()
        }
    }

    // List<String>

    @JvmStatic
    fun stringListToString(list: List<String>): String {
        // The multi-character separator lets elements contain commas. An element that itself
        // contains "^_^" comes back split into several elements. A list holding only an empty
        // string encodes to "" and therefore reads back as an empty list.
        return list.joinToString(separator = "^_^")
    }

    @JvmStatic
    fun stringToStringList(value: String): List<String> {
        return if (value.isEmpty()) listOf() else value.split("^_^")
    }

    // List<Season>

    @JvmStatic
    fun seasonListToString(list: List<Season>): String {
        return gson.toJson(list)
    }

    @JvmStatic
    fun stringToSeasonList(value: String): List<Season> {
        return gson.fromJson(value, object : TypeToken<List<Season>>() {}.type)
    }

    // List<PoiEntity>

    @JvmStatic
    fun poisListToString(list: List<PoiEntity>): String {
        return gson.toJson(list)
    }

    @JvmStatic
    fun stringToPoisList(value: String): List<PoiEntity> {
        return gson.fromJson(value, object : TypeToken<List<PoiEntity>>() {}.type)
    }

    // Map<String, PoiEntity>

    @JvmStatic
    fun nearestPoisMapToString(map: Map<String, PoiEntity>?): String? {
        // A null map stays null instead of being written as the JSON text null.
        return map?.let(gson::toJson)
    }

    @JvmStatic
    fun stringToNearestPoisMap(s: String?): Map<String, PoiEntity>? {
        // Unlike the other nullable decoders, this one has no explicit null check. Gson.fromJson
        // returns null for a null string, so null still maps to null.
        return gson.fromJson(s, object : TypeToken<Map<String, PoiEntity>>() {}.type)
    }

    // List<District>

    @JvmStatic
    fun districtListToString(list: List<District>): String {
        return gson.toJson(list)
    }

    @JvmStatic
    fun stringToDistrictList(value: String): List<District> {
        return gson.fromJson(value, object : TypeToken<List<District>>() {}.type)
    }

    @JvmStatic
    fun amenitiesShortListToString(list: List<AmenityShort>): String {
        return gson.toJson(list)
    }

    @JvmStatic
    fun stringToAmenitiesShortList(value: String): List<AmenityShort> {
        return gson.fromJson(value, object : TypeToken<List<AmenityShort>>() {}.type)
    }

    @JvmStatic
    fun amenitiesToString(list: Amenities): String {
        return gson.toJson(list)
    }

    @JvmStatic
    fun stringToAmenities(value: String): Amenities {
        return gson.fromJson(value, object : TypeToken<Amenities>() {}.type)
    }

    // List<KnownGuests>

    @JvmStatic
    fun knownGuestsListToString(list: List<KnownGuests>?): String? {
        return list?.let(gson::toJson)
    }

    @JvmStatic
    fun stringToKnownGuestsList(string: String?): List<KnownGuests>? {
        return string?.let {
            gson.fromJson(string, object : TypeToken<List<KnownGuests>>() {}.type)
        }
    }

    // List<Proposal.Tax>

    @JvmStatic
    fun taxListToString(list: List<Proposal.Tax>): String {
        return gson.toJson(list)
    }

    @JvmStatic
    fun stringToTaxList(value: String): List<Proposal.Tax> {
        return gson.fromJson(value, object : TypeToken<List<Proposal.Tax>>() {}.type)
    }

    // List<Proposal.Refund>

    @JvmStatic
    fun refundListToString(list: List<Proposal.Refund>): String {
        return gson.toJson(list)
    }

    @JvmStatic
    fun stringToRefundList(value: String): List<Proposal.Refund> {
        return gson.fromJson(value, object : TypeToken<List<Proposal.Refund>>() {}.type)
    }

    // List<Badge>

    @JvmStatic
    fun badgeListToString(list: List<Badge>): String {
        return gson.toJson(list)
    }

    @JvmStatic
    fun stringToBadgeList(value: String): List<Badge> {
        return gson.fromJson(value, object : TypeToken<List<Badge>>() {}.type)
    }

    // List<Gate>

    @JvmStatic
    fun gateListToString(list: List<Gate>): String {
        return gson.toJson(list)
    }

    @JvmStatic
    fun stringToGateList(value: String): List<Gate> {
        return gson.fromJson(value, object : TypeToken<List<Gate>>() {}.type)
    }

    // DestinationType

    @JvmStatic
    fun destinationTypeToInt(type: DestinationType): Int {
        return type.ordinal
    }

    @JvmStatic
    fun intToDestinationType(intValue: Int): DestinationType {
        return DestinationType.values()[intValue]
    }

    // MealType

    @JvmStatic
    fun mealTypeToInt(type: Proposal.MealType): Int {
        return type.ordinal
    }

    @JvmStatic
    fun intToMealType(intValue: Int): Proposal.MealType {
        return Proposal.MealType.values()[intValue]
    }

    // Highlight

    @JvmStatic
    fun highlightToInt(value: SearchResultResponse.Highlight?): Int? {
        // Null stays null; any other value is stored by ordinal, under the same ordering rule as
        // the other enum converters.
        return value?.ordinal
    }

    @JvmStatic
    fun intToHighlight(value: Int?): SearchResultResponse.Highlight? {
        return value?.let { SearchResultResponse.Highlight.values()[it] }
    }

    // Discount

    @JvmStatic
    fun discountToString(discount: SearchResultResponse.Discount?): String? {
        return discount?.let(gson::toJson)
    }

    @JvmStatic
    fun stringToDiscount(discount: String?): SearchResultResponse.Discount? {
        return discount?.let {
            gson.fromJson(discount, object : TypeToken<SearchResultResponse.Discount>() {}.type)
        }
    }

    // TrustYou

    @JvmStatic
    fun trustYouToString(you: TrustYou?): String? {
        return you?.let(gson::toJson)
    }

    @JvmStatic
    fun stringToTrustYou(string: String?): TrustYou? {
        return string?.let {
            gson.fromJson(string, object : TypeToken<TrustYou>() {}.type)
        }
    }

    // RoomType

    @JvmStatic
    fun roomTypeToString(type: RoomType?): String? {
        return type?.let(gson::toJson)
    }

    @JvmStatic
    fun stringToRoomType(string: String?): RoomType? {
        return string?.let {
            gson.fromJson(string, object : TypeToken<RoomType>() {}.type)
        }
    }

    // HotelPoiScores

    @JvmStatic
    fun poiScoresToString(scores: HotelPoiScores?): String? {
        return scores?.let(gson::toJson)
    }

    @JvmStatic
    fun stringToPoiScores(string: String?): HotelPoiScores? {
        return string?.let {
            gson.fromJson(string, object : TypeToken<HotelPoiScores>() {}.type)
        }
    }
}
