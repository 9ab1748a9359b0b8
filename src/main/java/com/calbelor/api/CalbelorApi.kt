/*
 * Client for a remote hotel-search API: each public method calls one endpoint of the Retrofit
 * service with the device locale, then maps the wire response into model types inside the returned
 * Single. All calls share the one service proxy, and dates are formatted through the shared
 * dateFormatter. Host and token are sent only by createSearch, and appType only changes which
 * sections hotelInfo asks for. Mapper objects and functions do the conversion, so each method is
 * mostly argument preparation plus a map step.
 */
package com.calbelor.api

import com.calbelor.api.model.Airport
import com.calbelor.api.model.AutocompleteResponse
import com.calbelor.api.model.City
import com.calbelor.api.model.Coordinates
import com.calbelor.api.model.Currency
import com.calbelor.api.model.GateAdditionalInfo
import com.calbelor.api.model.Hotel
import com.calbelor.api.model.HotelSuggestion
import com.calbelor.api.model.Poi
import com.calbelor.api.model.PoiZone
import com.calbelor.api.model.SearchInfo
import com.calbelor.api.model.mapper.CityMapper
import com.calbelor.api.model.mapper.DeeplinkInfoMapper
import com.calbelor.api.model.mapper.HotelInfoMapper
import com.calbelor.api.model.mapper.HotelMapper
import com.ixdelia.utils.BuildInfo
import io.reactivex.Single
import java.util.Locale
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import retrofit2.Retrofit

/**
 * Response sections requested by autocomplete; meta_search_required_items_info supplies the id
 * lists used below to flag each city, hotel, poi and airport.
 */
private const val AUTOCOMPLETE_INCLUDES =
    "hotels,cities,airports,locations,pois,meta_search_required_items_info"
/**
 * Base sections for hotelInfo; BADGES and POI_SCORES begin with a comma so they can be appended as
 * is, e.g. HOTEL_DETAILS_INCLUDES + POI_SCORES ends in ...,hotels_amenities,poi_scores.
 */
private const val HOTEL_DETAILS_INCLUDES =
    "hotels,trustyou,districts,pois,locations,hotels_amenities"
private const val BADGES = ",badges"
private const val POI_SCORES = ",poi_scores"
/**
 * meta yields the currency entries and rates yields the rate map; CurrencyListMapper needs both.
 */
private const val CURRENCY_INCLUDES = "meta,rates"

class CalbelorApi(
    retrofit: Retrofit,
    @JvmField val appType: BuildInfo.AppType,
    @JvmField val host: String,
    @JvmField val token: String
) {
    /**
     * One Retrofit proxy is created per CalbelorApi and reused for every call.
     */
    @JvmField
    val service: CalbelorService = retrofit.create(CalbelorService::class.java)

    /**
     * Four-digit year, two-digit month and two-digit day joined by hyphens; used for every date
     * sent, in hotelSuggestions and createSearch.
     */
    @JvmField
    val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

    /**
     * Maps the click response of service.searchClick to the booking link.
     */
    @JvmField
    val deeplinkInfoMapper = DeeplinkInfoMapper

    /**
     * One request feeds four lists; an item is flagged as meta-search required when its id appears
     * in the matching id list of metaSearchRequiredItemsInfo, and limit defaults to 50.
     */
    fun autocomplete(
        term: String,
        engine: String,
        limit: Int = 50
    ): Single<AutocompleteResponse> =
        service.autocomplete(term, limit, locale(), AUTOCOMPLETE_INCLUDES, engine)
            .map { response ->
                AutocompleteResponse(
                    cities = response.citiesList.map {
                        // in on the id list is a linear scan, so flagging costs one pass over that
                        // list per city.
                        CityMapper.map(it, it.id in response.metaSearchRequiredItemsInfo.citiesIdsList)
                    },
                    hotels = HotelMapper.map(
                        hotels = response.hotelsList,
                        locationsMap = response.locationsMap,
                        metaSearchRequiredIds = response.metaSearchRequiredItemsInfo.hotelsIdsList
                    ),
                    pois = response.poisList.map {
                        // pois holds the response's pois followed by every airport converted to a
                        // Poi with category airport, so each airport also appears in the airports
                        // list below.
                        Poi(
                            it.id,
                            it.name,
                            it.category.intern(),
                            Coordinates(it.location.lat.toDouble(), it.location.lon.toDouble()),
                            it.id in response.metaSearchRequiredItemsInfo.poisIdsList
                        )
                    } + response.airportsList.map {
                        // Airports are also offered as points of interest
                        Poi(
                            it.id,
                            it.name,
                            "airport",
                            Coordinates(it.coords.lat.toDouble(), it.coords.lon.toDouble()),
                            it.id in response.metaSearchRequiredItemsInfo.airportsIdsList
                        )
                    },
                    airports = response.airportsList.map {
                        // Same airportsList as above, here kept with its code and latin name.
                        Airport(
                            it.id,
                            it.code,
                            Coordinates(it.coords.lat.toDouble(), it.coords.lon.toDouble()),
                            it.latinName,
                            it.name,
                            it.id in response.metaSearchRequiredItemsInfo.airportsIdsList
                        )
                    }
                )
            }

    /**
     * Asks for one hotel by wrapping the id in a list; the fourth argument is always true and
     * engine may be null.
     */
    fun hotelInfo(
        hotelId: Int,
        engine: String?,
        withDetails: Boolean = true,
        withPhotos: Boolean = true
    ): Single<Hotel> =
        service.hotelInfo(
            listOf(hotelId),
            withDetails,
            withPhotos,
            true,
            locale(),
            when (appType) {
                // SDK builds leave out BADGES and send ...,hotels_amenities,poi_scores, while
                // other app types send ...,hotels_amenities,badges,poi_scores.
                BuildInfo.AppType.SDK -> HOTEL_DETAILS_INCLUDES + POI_SCORES
                else -> HOTEL_DETAILS_INCLUDES + BADGES + POI_SCORES
            },
            engine
        ).map { HotelInfoMapper.map(it) }

    /**
     * Both dates go out through dateFormatter; HotelSuggestionsFunction turns the reply into the
     * list.
     */
    fun hotelSuggestions(
        hotelId: Int,
        checkIn: LocalDate,
        checkOut: LocalDate,
        adults: Int,
        currency: String
    ): Single<List<HotelSuggestion>> =
        service.hotelSuggests(
            hotelId,
            checkIn.format(dateFormatter),
            checkOut.format(dateFormatter),
            adults,
            currency
        ).map(HotelSuggestionsFunction)

    /**
     * A null userLocation sends null for both its Int and String parts; coordinates are narrowed
     * from Double to Float before sending.
     */
    fun nearbyCities(
        coordinates: Coordinates,
        userLocation: Pair<Int, String>?,
        engine: String
    ): Single<List<City>> =
        service.locationNearest(
            locale(),
            userLocation?.first,
            userLocation?.second,
            coordinates.latitude.toFloat(),
            coordinates.longitude.toFloat(),
            engine
        ).map(NearbyCitiesFunction)

    /**
     * The city with this id, from the location info call.
     */
    fun cityInfo(locationId: Int, engine: String): Single<City> =
        service.locationInfo(null, null, listOf(locationId), null, true, true, locale(), "locations", engine)
            .map(CitiesMapper)
            .map(CityInfoMapper)

    /**
     * Creates the search on the server. The request goes out as the wire body (dates through
     * dateFormatter, one room per entry) with this client's host and token.
     */
    fun createSearch(request: com.calbelor.api.model.SearchCreateRequest): Single<SearchInfo> =
        service.createSearch(
            SearchCreateRequest(
                request.hotelIds,
                request.locationIds,
                request.checkIn.format(dateFormatter),
                request.checkOut.format(dateFormatter),
                request.currency,
                request.marker,
                host,
                token,
                null,
                null,
                request.rooms.map { room -> SearchCreateRequest.Room(room.adultsCount, room.kids.map { it.age }) },
                request.flags,
                0,
                null,
                locale(),
                request.targetLocationId ?: 0,
                request.targetHotelId ?: 0,
                SearchCreateRequest.Coords(request.location.latitude, request.location.longitude),
                null
            )
        ).map(SearchInfoMapper(request))

    /**
     * Locale and includes are the only arguments; the whole list comes from CurrencyListMapper.
     */
    fun currencyList(): Single<List<Currency>> =
        service.currencyInfo(locale(), CURRENCY_INCLUDES).map(CurrencyListMapper)

    fun gatesAdditionalInfo(): Single<List<GateAdditionalInfo>> =
        service.gatesAdsFiltrationDependencies().map(GatesAdditionalInfoFunction)

    /**
     * As in nearbyCities, the coordinates are narrowed to Float.
     */
    fun poiZones(latitude: Double, longitude: Double): Single<List<PoiZone>> =
        service.poiZones(latitude.toFloat(), longitude.toFloat(), locale()).map(PoiZonesFunction)

    /**
     * Read from the JVM default on every call, so a locale change affects the next request; the
     * value is Locale.toString, such as en_US.
     */
    fun locale(): String =
        Locale.getDefault().toString()
}
