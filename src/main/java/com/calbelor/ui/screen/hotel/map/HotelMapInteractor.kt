/*
 * Builds the hotel map screen's marker model and publishes it through relays.
 * startMapDataObserving combines hotel info with the selected item. For each pair it takes the
 * current search params, or none when that source completes empty, and turns the hotel into an
 * ordered, de-duplicated list of markers. switchMapSingle drops an in-flight build when a newer
 * pair arrives. The selected POI zone is forwarded separately, and both subscriptions are held in
 * disposables.
 */
package com.calbelor.ui.screen.hotel.map

import cyvatix.common.navigation.addNotNull
import com.calbelor.common.search.getActiveSortOrFilterDistanceTarget
import com.calbelor.R
import com.calbelor.api.model.Hotel
import com.calbelor.api.model.Poi
import com.calbelor.api.model.PoiZone
import com.calbelor.core.email.simpleDistanceTo
import com.calbelor.core.filters.DistanceTarget
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.hotel.HotelScreenInitialData
import com.calbelor.core.hotel.HotelSource
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.sdk.model.SearchParams
import com.calbelor.sdk.model.params.DestinationData
import com.calbelor.sdk.model.params.DestinationType
import com.calbelor.ui.dialog.collectSeasonPoiCategories
import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository
import com.calbelor.ui.screen.map.poizone.selector.PoiZoneSelectorInteractor
import com.calbelor.utils.DistanceFormatter
import com.jakewharton.rxrelay2.BehaviorRelay
import com.ixdelia.utils.resources.StringProvider
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import kotlin.math.roundToInt

class HotelMapInteractor(
    mapInitialData: HotelMapComponent.InitialData,
    val initialData: HotelScreenInitialData,
    val distanceFormatter: DistanceFormatter,
    val filtersRepository: FiltersRepository,
    val hotelOffersRepository: HotelOffersRepository,
    val hotelInfoRepo: HotelInfoRepository,
    val poiZoneSelectorInteractor: PoiZoneSelectorInteractor,
    val profilePreferences: ProfilePreferences,
    val strings: StringProvider,
) {
    /**
     * Holds the two subscriptions made by startMapDataObserving; disposing it stops updates to
     * mapViewModel and poiZoneViewModel.
     */
    val disposables = CompositeDisposable()

    /**
     * Replays the latest built model to new subscribers; it stays empty until hotel info first
     * arrives after startMapDataObserving.
     */
    val mapViewModel = BehaviorRelay.create<HotelMapViewModel>()

    val poiZoneViewModel = BehaviorRelay.create<PoiZone>()

    /**
     * Seeded with the initial selection so combineLatest can emit as soon as hotel info arrives,
     * without waiting for a user tap.
     */
    val selectedItemStream = BehaviorRelay.createDefault(mapInitialData.selectedItem)

    fun startMapDataObserving() {
        // If searchParams completes without a value, switchIfEmpty builds the model with null
        // params, so no destination marker is added and no score POIs are filtered out. An error
        // is only logged and ends this stream for good.
        Observables.combineLatest(hotelInfoRepo.hotelInfo, selectedItemStream)
            .switchMapSingle { (hotelInfo, selectedItem) ->
                hotelOffersRepository.searchParams
                    .map { searchParams -> hotelInfo.hotel.toMapViewModel(searchParams, selectedItem) }
                    .switchIfEmpty(Single.just(hotelInfo.hotel.toMapViewModel(null, selectedItem)))
            }
            .subscribeBy(
                onNext = mapViewModel::accept,
                onError = { Timber.d(it, "Something wrong with building hotel map model") }
            )
            .addTo(disposables)

        // As above, an error is logged at warn level and stops zone updates.
        poiZoneSelectorInteractor.selectedPoiZone()
            .subscribeBy(onNext = poiZoneViewModel::accept, onError = Timber::w)
            .addTo(disposables)
    }

    /**
     * Marker order matters because distinctBy keeps the first item per key: hotel, category POIs,
     * scored POIs, search destination, city center, then the nearest-target marker. A later marker
     * sharing an earlier key is dropped.
     */
    private fun Hotel.toMapViewModel(
        params: SearchParams?,
        selectedItem: HotelMapView.SelectedItem,
    ): HotelMapViewModel {
        val hotelMapItem = HotelMapView.MapItem.CurrentHotel(
            title = name,
            position = coordinates,
            hotel = this
        )
        val poiMarkers = mutableListOf<HotelMapView.MapItem>(hotelMapItem)

        // The three transport categories are always shown; seasonal categories from the city are
        // added to them.
        val categories = setOf("airport", "metro_station", "train_station") + city.collectSeasonPoiCategories()
        val mapItems = (collectPoiMarkers(categories) + collectPoiScoreMarkers(params)).toList()
        poiMarkers.addAll(mapItems)

        // mapDestinationTarget can return null, which addNotNull skips.
        params?.let {
            poiMarkers.addNotNull(
                mapDestinationTarget(
                    destinationData = it.destinationData,
                    hotel = this
                )
            )
        }

        // Distance uses the hotel's own distanceToCenter rather than a computed coordinate
        // distance; zIndex 1f sits below the destination marker's 2f.
        poiMarkers.add(
            HotelMapView.MapItem.Poi(
                title = city.name,
                position = city.centerCoordinates,
                zIndex = 1f,
                categoryId = "city_center",
                categoryName = strings.getString(R.string.hl_poi_city_center),
                distanceToHotel = distanceFormatter.formatShort(distanceToCenter, profilePreferences.unitSystem.get())
            )
        )

        val activeSortOrFilterDistanceTarget = filtersRepository.getActiveSortOrFilterDistanceTarget()
        // The nearest-target marker is added only when the hotel was opened from results and a
        // distance sort or filter is active.
        if (activeSortOrFilterDistanceTarget != null && initialData.source is HotelSource.Results) {
            val nearestPoiMarker = mapNearestPoiMarker(
                target = activeSortOrFilterDistanceTarget,
                hotel = this
            )
            poiMarkers.addNotNull(nearestPoiMarker)
        }

        val distinctPoiMarkers = poiMarkers.distinctBy { it.key }

        // searchByPoint is true only for a MAP_POINT destination; null params give false.
        return HotelMapViewModel(
            hotelName = name,
            hotelLocation = coordinates,
            mapItems = distinctPoiMarkers,
            selectedItem = selectedItem,
            searchByPoint = params?.destinationData?.type == DestinationType.MAP_POINT
        )
    }

    /**
     * POIs are filtered by category before the sequence is built, so only matching POIs are
     * mapped, lazily, when the caller's toList runs.
     */
    private fun Hotel.collectPoiMarkers(categories: Set<String>): Sequence<HotelMapView.MapItem> =
        pois.filter { it.category in categories }
            .asSequence()
            .map { poiMarker(it, this) }

    // Nearest places of the scored categories; the searched point itself is left out
    private fun Hotel.collectPoiScoreMarkers(params: SearchParams?): List<HotelMapView.MapItem> =
        (poiScores?.scores ?: emptyList())
            .filter { it.id in setOf("eating", "nightlife", "shopping", "sightseeing") }
            .flatMap { score ->
                val nearestPois = if (params != null) {
                    // Drops a nearest POI whose coordinates exactly equal the search location,
                    // since the destination gets its own marker; equality is exact, so a nearby
                    // but unequal point stays.
                    score.nearestPois.filter { it.coordinates != params.destinationData.location }
                } else {
                    score.nearestPois
                }
                // Each POI's category name comes from the first score with the same id; poiScores
                // is non-null here because the scores were read from it.
                nearestPois.map { poi ->
                    HotelMapView.MapItem.Poi(
                        title = poi.title,
                        position = poi.coordinates,
                        categoryId = score.id,
                        categoryName = checkNotNull(poiScores).scores.first { it.id == score.id }.title,
                        distanceToHotel = distanceFormatter.formatShort(poi.distance, profilePreferences.unitSystem.get())
                    )
                }
            }

    /**
     * The distance is the rounded coordinate distance, for example 1234.6 becomes 1235 before
     * formatting in the user's unit system.
     */
    fun poiMarker(
        poi: Poi,
        hotel: Hotel,
    ): HotelMapView.MapItem = HotelMapView.MapItem.Poi(
        title = poi.name,
        position = poi.coordinates,
        categoryId = poi.category,
        categoryName = getNamePoiSubtitle(poi.category),
        distanceToHotel = distanceFormatter.formatShort(
            poi.coordinates.simpleDistanceTo(hotel.coordinates).roundToInt(),
            profilePreferences.unitSystem.get()
        ),
        cityId = hotel.city.id
    )

    /**
     * Any category not listed, including seasonal ones, gets the search-point label.
     */
    private fun getNamePoiSubtitle(category: String) = strings.getString(
        when (category) {
            "stadium" -> R.string.hl_poi_stadium
            "airport" -> R.string.hl_poi_airport
            "train_station" -> R.string.hl_poi_train_station
            "beach" -> R.string.hl_poi_beach
            "sight" -> R.string.hl_poi_sight
            "metro_station" -> R.string.hl_poi_metro_station
            "ski_lift" -> R.string.hl_poi_ski_lift
            else -> R.string.hl_poi_search_point
        }
    )

    // No marker when the search destination is this hotel itself
    private fun mapDestinationTarget(
        destinationData: DestinationData,
        hotel: Hotel,
    ): HotelMapView.MapItem? {
        // The casts rely on the type field matching the DestinationData subclass; a mismatch
        // throws ClassCastException. A HOTEL destination with this hotel's id falls through to
        // else and returns null.
        val title = when {
            destinationData.type == DestinationType.LOCATION_POI -> {
                (destinationData as DestinationData.Poi).poiData.name
            }
            destinationData.type == DestinationType.HOTEL && hotel.id != (destinationData as DestinationData.Hotel).hotelId -> {
                (destinationData as DestinationData.Hotel).hotel.name
            }
            destinationData.type == DestinationType.MAP_POINT -> {
                strings.getString(R.string.hl_pin_on_map)
            }
            else -> return null
        }
        // zIndex 2f is the highest set in this file, above the city center's 1f.
        return HotelMapView.MapItem.Poi(
            title = title,
            position = destinationData.location,
            zIndex = 2f,
            categoryId = "search_location",
            categoryName = strings.getString(R.string.hl_poi_search_point),
            distanceToHotel = distanceFormatter.formatShort(
                destinationData.location.simpleDistanceTo(hotel.coordinates).roundToInt(),
                profilePreferences.unitSystem.get()
            )
        )
    }

    /**
     * A new selection re-triggers combineLatest, so the whole model is rebuilt, not just the
     * selection.
     */
    fun onItemSelect(selectedItem: HotelMapView.SelectedItem) {
        selectedItemStream.accept(selectedItem)
    }

    /**
     * MultipleLocations uses the hotel's precomputed nearest POI for that category and yields null
     * if the category is absent. UserLocation without a location yields null, as does any other
     * target type.
     */
    private fun mapNearestPoiMarker(
        target: DistanceTarget,
        hotel: Hotel,
    ): HotelMapView.MapItem? = when (target) {
        is DistanceTarget.SingleLocation.Poi -> poiMarker(target.poi, hotel)
        is DistanceTarget.MultipleLocations -> hotel.nearestPoisByCategory[target.category]?.let { (poi, _) ->
            poiMarker(poi, hotel)
        }
        is DistanceTarget.SingleLocation.UserLocation -> target.location?.let { location ->
            HotelMapView.MapItem.Poi(
                title = strings.getString(R.string.hl_poi_my_location),
                position = location,
                categoryId = "my_location",
                categoryName = strings.getString(R.string.hl_poi_current_location),
                distanceToHotel = distanceFormatter.formatShort(
                    location.simpleDistanceTo(hotel.coordinates).roundToInt(),
                    profilePreferences.unitSystem.get()
                )
            )
        }
        else -> null
    }
}
