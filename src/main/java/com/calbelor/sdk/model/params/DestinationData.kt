/*
 * Wraps a search destination behind one set of location and naming fields. The destination is an
 * API city, hotel or point of interest, or a bare map point. Each subclass copies its values from
 * the wrapped model when it is built, and values a variant lacks are null, -1 or false. Equality
 * and hashing are defined once in the base class over the shared fields, so instances compare by
 * content.
 */
package com.calbelor.sdk.model.params

import com.calbelor.api.model.Coordinates
import com.calbelor.sdk.engine.isAirport

sealed class DestinationData {
    abstract val type: DestinationType
    abstract val location: Coordinates
    abstract val country: String?
    abstract val latinCityName: String?
    abstract val latinCountry: String?
    abstract val latinFullName: String?
    abstract val locationLatinName: String?
    abstract val destinationName: String?
    abstract val locationName: String?
    abstract val cityId: Int
    /**
     * This is -1 when the destination is not a hotel.
     */
    abstract val hotelId: Int
    /**
     * This is -1 for Poi and MapPoint, which carry no city.
     */
    abstract val hotelsCount: Int
    /**
     * This field is left out of equals and hashCode, so two destinations differing only here are
     * equal.
     */
    abstract val metaSearchRequired: Boolean

    /**
     * Compares every field except metaSearchRequired and ignores the concrete class. The type
     * field still separates City, Hotel and Poi, but a MapPoint equals another variant whenever
     * all compared fields match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DestinationData) return false

        if (type != other.type) return false
        if (location != other.location) return false
        if (country != other.country) return false
        if (latinCityName != other.latinCityName) return false
        if (latinCountry != other.latinCountry) return false
        if (latinFullName != other.latinFullName) return false
        if (locationLatinName != other.locationLatinName) return false
        if (destinationName != other.destinationName) return false
        if (locationName != other.locationName) return false
        if (cityId != other.cityId) return false
        if (hotelId != other.hotelId) return false
        if (hotelsCount != other.hotelsCount) return false

        return true
    }

    /**
     * Combines the same fields as equals with the 31-multiplier pattern, so equal instances hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + location.hashCode()
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + (latinCityName?.hashCode() ?: 0)
        result = 31 * result + (latinCountry?.hashCode() ?: 0)
        result = 31 * result + (latinFullName?.hashCode() ?: 0)
        result = 31 * result + (locationLatinName?.hashCode() ?: 0)
        result = 31 * result + (destinationName?.hashCode() ?: 0)
        result = 31 * result + (locationName?.hashCode() ?: 0)
        result = 31 * result + cityId
        result = 31 * result + hotelId
        result = 31 * result + hotelsCount
        return result
    }

    /**
     * Both latin name fields take city.latinName, and destinationName and locationName both take
     * city.name.
     */
    class City(val city: com.calbelor.api.model.City) : DestinationData() {
        override val type = DestinationType.CITY
        override val location = city.centerCoordinates
        override val country = city.countryName
        override val latinCityName = city.latinName
        override val latinCountry = city.latinCountryName
        override val latinFullName = city.latinFullName
        override val locationLatinName = city.latinName
        override val destinationName = city.name
        override val locationName = city.name
        override val cityId = city.id
        override val hotelId = -1
        override val hotelsCount = city.hotelsCount
        override val metaSearchRequired = city.metaSearchRequired
    }

    /**
     * Everything comes from the hotel's city except location, destinationName, hotelId and
     * metaSearchRequired, which come from the hotel itself.
     */
    class Hotel(val hotel: com.calbelor.api.model.Hotel) : DestinationData() {
        override val type = DestinationType.HOTEL
        override val location: Coordinates = hotel.coordinates
        override val country: String = hotel.city.countryName
        override val latinCityName: String = hotel.city.latinName
        override val latinCountry: String = hotel.city.latinCountryName
        override val latinFullName: String = hotel.city.latinFullName
        override val locationLatinName: String = hotel.city.latinName
        override val destinationName: String = hotel.name
        override val locationName: String = hotel.city.name
        override val cityId: Int = hotel.city.id
        override val hotelId: Int = hotel.id
        override val hotelsCount: Int = hotel.city.hotelsCount
        override val metaSearchRequired = hotel.metaSearchRequired
    }

    class Poi(val poiData: com.calbelor.api.model.Poi) : DestinationData() {
        /**
         * The type is LOCATION_AIRPORT when isAirport() is true for the POI, otherwise
         * LOCATION_POI.
         */
        override val type: DestinationType =
            if (poiData.isAirport()) DestinationType.LOCATION_AIRPORT else DestinationType.LOCATION_POI
        /**
         * Only the POI's own name is kept; country and all latin names stay null.
         */
        override val locationName: String = poiData.name
        override val location: Coordinates = poiData.coordinates
        override val cityId: Int = -1
        override val hotelId: Int = -1
        override val hotelsCount: Int = -1
        override val metaSearchRequired = poiData.metaSearchRequired
        override val country: String? = null
        override val latinCityName: String? = null
        override val latinCountry: String? = null
        override val latinFullName: String? = null
        override val locationLatinName: String? = null
        override val destinationName: String? = null
    }

    /**
     * The caller picks the type, and every other field is fixed, so two MapPoints are equal
     * exactly when type and location match.
     */
    class MapPoint(
        override val type: DestinationType,
        override val location: Coordinates
    ) : DestinationData() {
        override val cityId: Int = -1
        override val hotelId: Int = -1
        override val hotelsCount: Int = -1
        override val metaSearchRequired = false
        override val country: String? = null
        override val latinCityName: String? = null
        override val latinCountry: String? = null
        override val latinFullName: String? = null
        override val locationLatinName: String? = null
        override val destinationName: String? = null
        override val locationName: String? = null
    }

    /**
     * This empty companion gives extension functions a DestinationData.Companion receiver.
     */
    companion object
}
