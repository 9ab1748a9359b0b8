/*
 * Builds the hotel map's points-of-interest view model, which pairs a flat list of nearby places
 * sorted by distance with category scores, each mapped to its nearest places. viewModel rebuilds
 * it on every hotel-info emission and feeds in the current search parameters, or null when none
 * arrive. toViewModel computes distances from coordinates for listed places and the searched
 * location, but uses distances supplied in the hotel data for the city center and for scored
 * places. Every distance is formatted in the unit system read from profile preferences at build
 * time.
 */
package com.calbelor.ui.screen.hotel.map.poi

import com.calbelor.R
import com.calbelor.api.model.Coordinates
import com.calbelor.api.model.Hotel
import com.calbelor.api.model.HotelPoi
import com.calbelor.api.model.HotelPoiScore
import com.calbelor.api.model.Poi
import com.calbelor.core.email.simpleDistanceTo
import com.calbelor.sdk.model.SearchParams
import com.calbelor.sdk.model.params.DestinationData
import com.calbelor.sdk.model.params.DestinationType
import com.calbelor.ui.dialog.collectSeasonPoiCategories
import com.calbelor.ui.screen.hotel.main.segment.location.poiscore.HotelPoiScoreItemViewModel
import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository
import com.calbelor.ui.utils.PoiUtils
import com.calbelor.utils.DistanceFormatter
import com.ixdelia.utils.resources.StringProvider
import com.calbelor.core.profile.preferences.ProfilePreferences
import io.reactivex.Observable
import io.reactivex.Single
import kotlin.math.roundToInt

class PoiScoresInteractor(
    private val distanceFormatter: DistanceFormatter,
    private val hotelOffersRepository: HotelOffersRepository,
    private val hotelInfoRepository: HotelInfoRepository,
    private val profilePreferences: ProfilePreferences,
    private val strings: StringProvider,
) {

    fun viewModel(): Observable<PoiScoresViewModel> {
        // switchMapSingle drops a pending build when newer hotel info arrives; the fallback
        // argument to switchIfEmpty is evaluated eagerly, so the null-params model is built on
        // each emission.
        return hotelInfoRepository.hotelInfo.switchMapSingle { hotelInfo ->
            hotelOffersRepository.searchParams
                .map<PoiScoresViewModel> { searchParams -> toViewModel(hotelInfo.hotel, searchParams) }
                .switchIfEmpty(Single.just(toViewModel(hotelInfo.hotel, null)))
        }
    }

    private fun toViewModel(hotel: Hotel, searchParams: SearchParams?): PoiScoresViewModel {
        // Scores with no nearest places are dropped, and the rest are sorted by score, highest
        // first; toMap keeps that insertion order for iteration. Within a score, places are
        // deduplicated by title before the sort by distance, so the first entry in source order
        // wins, not the nearest.
        val scoreViewModels: Map<HotelPoiScoreItemViewModel, List<DistanceMapPoiItemViewModel>>
            = hotel.poiScores?.scores.orEmpty().asSequence()
                .filter { it.nearestPois.isNotEmpty() }
                .sortedByDescending { it.score }
                .map { score ->
                    HotelPoiScoreItemViewModel(
                        id = score.id,
                        score = score.score.toInt(),
                        title = score.title
                    ) to score.nearestPois.asSequence()
                        .distinctBy { it.title }
                        .sortedBy { it.distance }
                        .map { poi -> toDistanceViewModel(poi, score) }
                        .toList()
                }
                .toMap()

        // Only places in these fixed categories, plus the city's season categories, go into the
        // distance list.
        val poiCategories = setOf(
            "airport", "metro_station", "stadium", "train_station", "city_center"
        ) + hotel.city.collectSeasonPoiCategories()
        val pois: List<Poi> = hotel.pois.filter { poiCategories.contains(it.category) }
        // Distances are rounded to whole meters, so 1234.6 becomes 1235.
        val distancesAll = pois.map { poi ->
            val distance = poi.coordinates
                .simpleDistanceTo(hotel.coordinates)
                .roundToInt()
            // The raw integer is kept beside the item because the formatted string cannot be
            // sorted numerically.
            poi.toViewModel(distance, hotel.city.id) to distance
        }.toMutableList()

        // Entry for the searched place: a map pin, another hotel or a POI
        val searchLocationDistance: Pair<DistanceMapPoiItemViewModel, Int>? =
            searchParams?.destinationData?.let { destinationData ->
                val title: String? = when {
                    // A map pin gets a fixed label, a hotel destination counts only when it is not
                    // this hotel, and a POI destination uses its name; any other type yields no
                    // entry.
                    destinationData.type == DestinationType.MAP_POINT ->
                        strings.getString(R.string.hl_pin_on_map)
                    // The casts depend on the type field matching the DestinationData subclass,
                    // and a mismatch throws ClassCastException.
                    destinationData.type == DestinationType.HOTEL &&
                        hotel.id != (destinationData as DestinationData.Hotel).hotelId ->
                        destinationData.hotel.name
                    destinationData.type == DestinationType.LOCATION_POI ->
                        (destinationData as DestinationData.Poi).poiData.name
                    else -> null
                }
                // A null title drops the searched-location entry entirely.
                if (title == null) return@let null

                val distance: Int = destinationData.location
                    .simpleDistanceTo(hotel.coordinates)
                    .roundToInt()
                DistanceMapPoiItemViewModel(
                    key = PoiUtils.poiUniqueKey(
                        category = "search_location",
                        coordinates = destinationData.location,
                    ),
                    iconRes = PoiUtils.distancesPoiDrawableId(
                        category = "search_location",
                        metroStationId = 0,
                    ),
                    title = title,
                    distance = distanceFormatter.formatShort(
                        meters = distance,
                        unitSystem = profilePreferences.unitSystem.get(),
                    ),
                    location = destinationData.location,
                ) to distance
            }
        if (searchLocationDistance != null) {
            distancesAll.add(searchLocationDistance)
        }

        // The city center is always added, and its distance comes from the hotel's stored
        // distanceToCenter rather than from coordinates.
        val cityCenterDistance = DistanceMapPoiItemViewModel(
            key = PoiUtils.poiUniqueKey("city_center", hotel.city.centerCoordinates),
            iconRes = PoiUtils.distancesPoiDrawableId("city_center", 0),
            title = strings.getString(R.string.hl_city_center),
            distance = distanceFormatter.formatShort(
                meters = hotel.distanceToCenter,
                unitSystem = profilePreferences.unitSystem.get(),
            ),
            location = hotel.city.centerCoordinates,
        ) to hotel.distanceToCenter
        distancesAll.add(cityCenterDistance)

        // Sorting by raw meters first means distinctBy keeps the nearest entry for each title; for
        // example, two entries with the same title at 800 and 1200 leave only the 800 one. Ties
        // keep their insertion order because the sort is stable.
        val distancesViewModels = distancesAll
            .asSequence()
            .sortedBy { it.second }
            .map { it.first }
            .distinctBy { it.title }
            .toList()

        return PoiScoresViewModel(distancesViewModels, scoreViewModels)
    }

    /**
     * The city id is passed as the second argument of the icon lookup.
     */
    private fun Poi.toViewModel(distance: Int, cityId: Int) =
        DistanceMapPoiItemViewModel(
            key = PoiUtils.poiUniqueKey(category, coordinates),
            iconRes = PoiUtils.distancesPoiDrawableId(category, cityId),
            title = name,
            location = coordinates,
            distance = distanceFormatter.formatShort(
                meters = distance,
                unitSystem = profilePreferences.unitSystem.get(),
            ),
        )

    private fun toDistanceViewModel(poi: HotelPoi, score: HotelPoiScore): DistanceMapPoiItemViewModel {
        // The key joins the score id with the coordinates' string form.
        val key: String = score.id + poi.coordinates
        // Score ids outside these four map to the generic icon.
        val drawableId = when (score.id) {
            "eating" -> R.drawable.hl_ic_poi_eating
            "sightseeing" -> R.drawable.hl_ic_poi_sightseeing
            "shopping" -> R.drawable.hl_ic_poi_shopping
            "nightlife" -> R.drawable.hl_ic_poi_nightlife
            else -> R.drawable.hl_ic_poi_other
        }
        val title: String = poi.title
        val coordinates: Coordinates = poi.coordinates
        // Scored places use the distance supplied with the data instead of computing one from
        // coordinates.
        val distance: String = distanceFormatter.formatShort(
            meters = poi.distance,
            unitSystem = profilePreferences.unitSystem.get()
        )
        return DistanceMapPoiItemViewModel(
            key = key,
            iconRes = drawableId,
            title = title,
            distance = distance,
            location = coordinates,
        )
    }
}
