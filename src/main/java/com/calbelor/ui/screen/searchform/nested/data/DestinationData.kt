/*
 * Models a search destination as a city, a hotel, or a map point. A map point is built from an
 * airport or from a type plus coordinates. Each subclass copies its values from the API model when
 * it is created, and a map point leaves the names null and uses -1 for the ids and the hotel
 * count. Equality and hashing sit in the base class and use only the abstract properties, not the
 * wrapped API objects.
 */
package com.calbelor.ui.screen.searchform.nested.data

import com.calbelor.api.model.Airport
import com.calbelor.api.model.Coordinates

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
    abstract val hotelId: Int
    abstract val hotelsCount: Int

    /**
     * These constants are private to the sealed class, and the nested subclasses use them. The
     * value -1 marks an id or count that does not apply.
     */
    private companion object {
        const val NO_HOTEL_COUNT = -1

        const val UNKNOWN_CITY_ID = -1
        const val UNKNOWN_HOTEL_ID = -1
    }

    /**
     * The type field separates the subclasses. Two City instances wrapping API cities that differ
     * only in fields that are not copied still compare equal.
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
     * Uses the same fields as equals, and a null property adds 0.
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
     * The location is the city's center. locationLatinName repeats latinCityName, and there is no
     * hotel id.
     */
    class City(val city: com.calbelor.api.model.City) : DestinationData() {

        override val type = DestinationType.CITY
        override val location: Coordinates = city.centerCoordinates
        override val country: String = city.countryName
        override val latinCityName: String = city.latinName
        override val latinCountry: String = city.latinCountryName
        override val latinFullName: String = city.latinFullName
        override val locationLatinName: String = city.latinName

        override val destinationName: String = city.name
        override val locationName: String = city.name

        override val cityId = city.id
        override val hotelId = UNKNOWN_HOTEL_ID
        override val hotelsCount = city.hotelsCount
    }

    /**
     * Country, latin names, city id and hotel count come from the hotel's city. destinationName is
     * the hotel's own name, while locationName is the city name.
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

        override val cityId = hotel.city.id
        override val hotelId = hotel.id
        override val hotelsCount = hotel.city.hotelsCount
    }

    /**
     * Has no city or hotel data, so country, destination name and the latin city fields are always
     * null.
     */
    class MapPoint : DestinationData {

        /**
         * The Nothing? type means these can only ever hold null.
         */
        override val country: Nothing? = null
        override val destinationName: Nothing? = null
        override val latinCityName: Nothing? = null
        override val latinCountry: Nothing? = null
        override val latinFullName: Nothing? = null

        override val cityId = UNKNOWN_CITY_ID
        override val hotelId = UNKNOWN_HOTEL_ID
        override val hotelsCount = NO_HOTEL_COUNT

        override val type: DestinationType
        override val location: Coordinates
        override val locationName: String?
        override val locationLatinName: String?

        constructor(airportData: Airport) {
            this.type = DestinationType.LOCATION_AIRPORT
            this.location = airportData.coordinates
            this.locationName = airportData.name
            this.locationLatinName = airportData.latinName
        }

        /**
         * The given type is stored without any check. Both location names stay null.
         */
        constructor(type: DestinationType, location: Coordinates) {
            this.type = type
            this.location = location
            this.locationName = null
            this.locationLatinName = this.locationName
        }
    }
}
