/*
 * Builds the data for a hotel's location segment and publishes it through a relay that always
 * holds the latest result. Each hotel info emission is combined with the current search
 * parameters, if any, and turned into a model holding the name, display address, map markers, a
 * distance list of nearby places, POI scores and a one-line hint. The model is built by a private
 * extension that reads filters, the offers repository, device location and string resources
 * synchronously. A change of the profile's unit system drops every subscription and starts both
 * observations again, so distances are reformatted.
 */
package com.calbelor.ui.screen.hotel.main.segment.location

import androidx.annotation.DrawableRes
import cyvatix.common.navigation.addNotNull
import com.calbelor.common.search.getActiveSortOrFilterDistanceTarget
import com.calbelor.R
import com.calbelor.api.model.Coordinates
import com.calbelor.api.model.Hotel
import com.calbelor.api.model.Poi
import com.calbelor.core.email.simpleDistanceTo
import com.calbelor.core.email.toCoordinates
import com.calbelor.core.filters.DistanceTarget
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.hotel.HotelScreenInitialData
import com.calbelor.core.hotel.HotelSource
import com.calbelor.core.location.LastKnownLocationProvider
import com.calbelor.core.location.NearestLocationsProvider
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.sdk.model.SearchParams
import com.calbelor.sdk.model.params.DestinationData
import com.calbelor.sdk.model.params.DestinationType
import com.calbelor.ui.dialog.collectSeasonPoiCategories
import com.calbelor.ui.dialog.title
import com.calbelor.ui.screen.hotel.main.segment.location.marker.MarkerViewModel
import com.calbelor.ui.screen.hotel.main.segment.location.poi.DistancePoiItemViewModel
import com.calbelor.ui.screen.hotel.main.segment.location.poiscore.HotelPoiScoreItemViewModel
import com.calbelor.ui.screen.hotel.main.segment.location.poiscore.HotelPoiScoresViewModel
import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository
import com.calbelor.ui.screen.hotel.repo.entity.HotelInfo
import com.calbelor.ui.utils.PoiUtils
import com.calbelor.utils.CompositeDisposableComponent
import com.calbelor.utils.DistanceFormatter
import com.jakewharton.rxrelay2.BehaviorRelay
import com.ixdelia.utils.resources.StringProvider
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import java.text.DecimalFormat

/**
 * Starts observing in its constructor, so a model can arrive as soon as the hotel info repository
 * emits; subscriptions live in the delegated composite disposable until destroy.
 */
@Suppress("unused", "LoopWithTooManyJumpStatements")
class HotelLocationInteractor(
    private val distanceFormatter: DistanceFormatter,
    private val filtersRepository: FiltersRepository,
    private val hotelOffersRepository: HotelOffersRepository,
    private val hotelInfoRepo: HotelInfoRepository,
    private val initialData: HotelScreenInitialData,
    private val lastKnownLocationProvider: LastKnownLocationProvider,
    private val nearestLocationsProvider: NearestLocationsProvider,
    private val profilePreferences: ProfilePreferences,
    private val stringProvider: StringProvider,
) : CompositeDisposableComponent by CompositeDisposableComponent.Impl() {

    /**
     * A BehaviorRelay replays its most recent model to each new subscriber and never emits an
     * error, so a failed build only stops updates.
     */
    val hotelLocationModel: BehaviorRelay<HotelLocationModel> = BehaviorRelay.create()

    init {
        observeHotelLocationModel()
    }

    /**
     * Opens two subscriptions: the model build and the unit system watch. The unit watch skips the
     * first preference emission, so only later changes count. On a change,
     * resetCompositeDisposable disposes both subscriptions, including the one currently running,
     * before they are opened again. Without the reset, every change would stack another copy of
     * both.
     */
    private fun observeHotelLocationModel() {
        // searchParams is turned into a Single with switchIfEmpty: if it completes without a
        // value, the model is built with null params, which leaves the distance list empty.
        hotelInfoRepo.hotelInfo
            .flatMapSingle { info ->
                hotelOffersRepository.searchParams
                    .map { params -> info.toHotelLocationModel(params) }
                    .switchIfEmpty(Single.just(info.toHotelLocationModel(null)))
            }
            .subscribeBy(
                onError = { Timber.w(it) },
                onNext = { hotelLocationModel.accept(it) }
            )
            .keepUntilDestroy()

        // Rebuild the model with the new unit system
        profilePreferences.unitSystem
            .asObservable()
            .skip(1)
            .subscribeBy(
                onError = { Timber.w(it) },
                onNext = {
                    resetCompositeDisposable()
                    observeHotelLocationModel()
                }
            )
            .keepUntilDestroy()
    }

    /**
     * Runs on whichever thread delivers the hotel info, and blocks there while reading the offers
     * repository. Markers, the distance list and the hint are built independently and then put
     * together in the returned model.
     */
    private fun HotelInfo.toHotelLocationModel(params: SearchParams?): HotelLocationModel {
        val title = hotel.name

        // The city name is appended only when the address does not already end with it: "12 Rue
        // Neuve" in "Lyon" becomes "12 Rue Neuve, Lyon".
        val address = if (hotel.address.endsWith(hotel.city.name)) hotel.address
        else "${hotel.address}, ${hotel.city.name}"

        // The first offers value is read synchronously for every source, but its address is kept
        // only when the screen was opened from search results.
        val offersAddress = hotelOffersRepository.hotelDataWithAllOffers
            .firstElement()
            .blockingGet()
            .hotel
            .address
            .takeIf {
                initialData.source is HotelSource.Results
            }
        // The offers address wins when present; otherwise the composed hotel address is shown.
        val correctedAddress =
            offersAddress
                ?: address

        val coordinates = hotel.coordinates

        // The hotel's own marker is always added first; one more marker follows, from one of the
        // two exclusive branches below.
        val markers: MutableList<MarkerViewModel> = mutableListOf()


        fun addHotelMarker() {
            val markerTitle = hotel.name
            val iconRes = R.drawable.hl_ic_poi_hotel
            markers += MarkerViewModel(hotel.coordinates, markerTitle, iconRes, anchor = 0.5f to 0.9f)
        }

        fun addCenterMarker() {
            val markerCoordinates = hotel.city.centerCoordinates
            val iconRes = PoiUtils.mapPoiDrawableId(
                category = "city_center"
            )
            markers += MarkerViewModel(markerCoordinates, iconRes = iconRes)
        }

        addHotelMarker()

        val destinationData = params?.destinationData
        // True only for a search-results screen whose destination is this very hotel, matched by
        // id.
        val hasMapPointSearch = initialData.source is HotelSource.Results && destinationData is DestinationData.Hotel
                && destinationData.hotel?.id == hotel.id

        // For search results, the extra marker shows the distance filter's target instead of the
        // city center.
        if (initialData.source is HotelSource.Results && !hasMapPointSearch) {
            val destinationParams = filtersRepository.filters
                ?.distanceFilter
                ?.params
                ?.distanceTarget
            // A multi-location target is narrowed to the hotel's nearest POI of that category; if
            // the hotel has none, or the target is of another kind, no marker is added.
            val location = when (destinationParams) {
                is DistanceTarget.MultipleLocations ->
                    hotel.nearestPoisByCategory[destinationParams.category]
                        ?.let { DistanceTarget.SingleLocation.Poi(it.first) }
                is DistanceTarget.SingleLocation -> destinationParams
                else -> null
            }
            markers.addNotNull(
                location?.let {
                    MarkerViewModel(
                        location = it.location,
                        title = it.title(stringProvider),
                        iconRes = PoiUtils.mapPoiDrawableId(
                            category = when (it) {
                                is DistanceTarget.SingleLocation.Poi -> it.poi.category
                                is DistanceTarget.SingleLocation.CityCenter -> "city_center"
                                else -> "search_location"
                            },
                            metroStationId = hotel.city.id
                        ),
                    )
                }
            )
        }
        // This condition is the exact negation of the one above, so each model gets either the
        // filter target marker or the city-center marker, never both.
        if (initialData.source !is HotelSource.Results || hasMapPointSearch) addCenterMarker()

        // The distance list is built only for full hotel info with known search params; otherwise
        // it is empty.
        val distancePois = if (this is HotelInfo.Full && params != null) {
            // Items are added in priority order, because the later distinctBy on title keeps only
            // the first item with each title.
            buildList<DistancePoiItem> {
                // Fixed transport and landmark categories, extended with the city's seasonal POI
                // categories.
                val category = listOf(
                    "airport",
                    "metro_station",
                    "stadium",
                    "train_station",
                    "city_center"
                ) + hotel.city.collectSeasonPoiCategories()
                // Each value pairs a POI with a stored distance, which is used as is rather than
                // recomputed.
                addAll(
                    hotel.nearestPoisByCategory.values.filter {
                        it.first.category in category
                    }
                        .map { distancePoi(it.first, hotel.city.id, it.second) }
                )

                run {
                    // The city-center entry is always present, with a straight-line distance from
                    // the hotel to the city's center coordinates, truncated to an Int.
                    val iconRes = PoiUtils.distancesPoiDrawableId("city_center", 0)
                    val title =
                        stringProvider.getString(R.string.hl_poi_city_center) +
                                " (${hotel.city.name})"
                    val distance = hotel.coordinates.simpleDistanceTo(hotel.city.centerCoordinates).toInt()
                    add(DistancePoiItem(iconRes, title, distance))
                }

                // The safe cast means a MAP_POINT type whose data is not a MapPoint adds nothing.
                if (params.destinationData.type == DestinationType.MAP_POINT) {
                    addNotNull(
                        (params.destinationData as? DestinationData.MapPoint?)?.let { d ->
                            DistancePoiItem(
                                iconRes = PoiUtils.distancesPoiDrawableId("search_location", 0),
                                title = stringProvider.getString(R.string.hl_pin_on_map),
                                distance = hotel.coordinates.simpleDistanceTo(d.location).toInt()
                            )
                        }
                    )
                }

                // My location is shown only when the hotel's city is among the nearest locations
                // and a last known device location exists.
                addNotNull(
                    nearestLocationsProvider.nearestLocations
                        ?.find { it.id == hotel.city.id }
                        ?.run {
                            lastKnownLocationProvider.lastKnownLocation
                                ?.let { it.toCoordinates() }
                        }
                        ?.let {
                            locationPoi(
                                hotel = hotel,
                                coordinates = it
                            )
                        }
                )

                // user sorting
                addNotNull(
                    filtersRepository.getActiveSortOrFilterDistanceTarget()?.takeIf {
                        // Only applies to the search-results source. A single POI target gets a
                        // freshly computed distance, while a category target reuses the hotel's
                        // stored nearest-POI distance.
                        initialData.source is HotelSource.Results
                    }?.let { destinationParams ->
                        when (destinationParams) {
                            is DistanceTarget.SingleLocation.Poi -> distancePoi(
                                destinationParams.poi,
                                hotel.city.id,
                                destinationParams.location.simpleDistanceTo(hotel.coordinates).toInt()
                            )

                            is DistanceTarget.MultipleLocations -> hotel.nearestPoisByCategory[destinationParams.category]
                                ?.let { p ->
                                    distancePoi(
                                        p.first,
                                        hotel.city.id,
                                        p.second
                                    )
                                }

                            is DistanceTarget.SingleLocation.UserLocation -> locationPoi(hotel, destinationParams.location)

                            else -> null
                        }
                    }
                )
            }
                .distinctBy { it.title }
                .toMutableList()
                .apply {
                    // Fill up to 6 items with pois of the best scores, sightseeing first
                    if (size < 6) {
                        // Fills the list up to 6 entries. With 4 entries, freeSlots is 2.
                        // Categories are ordered by score, highest first, except "sightseeing",
                        // which is ranked as Float.MAX_VALUE and so always comes first. The entries
                        // are taken in that order, so one category with many pois can fill every
                        // free slot.
                        val freeSlots = 6 - size
                        // A null poiScores or null scores list gives an empty list, so nothing is
                        // added. Each category's POIs are flattened into category and POI pairs
                        // before the free-slot limit is applied.
                        hotel.poiScores?.scores
                            ?.orEmpty()
                            .orEmpty()
                            .sortedWith { o1, o2 ->
                                compareValues(
                                    o2.id.takeIf { it == "sightseeing" }?.let { Float.MAX_VALUE } ?: o2.score,
                                    o1.id.takeIf { it == "sightseeing" }?.let { Float.MAX_VALUE } ?: o1.score
                                )
                            }
                            .flatMap { pois ->
                                pois.nearestPois.map { Pair(pois.id, it) }
                            }
                            .asSequence()
                            .take(freeSlots)
                            .map { (category, priceModel) ->
                                val iconRes = when (category) {
                                    "sightseeing" -> R.drawable.hl_ic_poi_sightseeing
                                    "nightlife" -> R.drawable.hl_ic_poi_nightlife
                                    "eating" -> R.drawable.hl_ic_poi_eating
                                    "shopping" -> R.drawable.hl_ic_poi_shopping
                                    else -> R.drawable.hl_ic_poi_other
                                }
                                // These items take their title and distance straight from the
                                // scored POI, so they can still clash by title with nothing
                                // already removed.
                                DistancePoiItem(
                                    iconRes,
                                    priceModel.title,
                                    priceModel.distance
                                )
                            }
                            .let { addAll(it) }
                    }
                }
                .asSequence()
                .sortedBy { it.distance }
                .map {
                    // After sorting by ascending raw distance, each distance is formatted with the
                    // unit system read at build time. Items with equal distances keep their
                    // insertion order, because sortedBy is stable.
                    DistancePoiItemViewModel(
                        it.iconRes,
                        it.title,
                        distanceFormatter.formatShortWithFirstKmScaledToMeters(
                            it.distance,
                            profilePreferences.unitSystem.get()
                        )
                    )
                }.toList()
        } else {
            // A basic hotel info or a missing search gives an empty list, not null.
            emptyList()
        }

        // Hint priority: city center badge, nearby metro, transport badge, location rating
        val hint = when {
            // Without a cityCenter badge, the hint falls through metro, then the transport badge,
            // then the rating; the first one that applies wins.
            !hotel.badges.any { it.code == "cityCenter" } -> {
                hotel.pois.firstOrNull { it.category == "metro_station" }
                    ?.run {
                        val coordinates = this.coordinates
                        if (coordinates != null) {
                            // Only the first metro POI is checked, and only if it has coordinates
                            // and lies under 500 by simpleDistanceTo; otherwise the transport
                            // badge is tried.
                            if (coordinates.simpleDistanceTo(this@toHotelLocationModel.hotel.coordinates) < 500f) {
                                stringProvider.getString(R.string.hl_hotel_hint_metro)
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    }
                    ?: if (hotel.badges.any { it.code == "transport" }) {
                        stringProvider.getString(R.string.hl_hotel_hint_transport)
                    } else {
                        // Uses the sentiment entry whose categoryId is "14"; if there is none,
                        // there is no hint.
                        hotel.trustYou?.sentimentScoreList?.firstOrNull { it.categoryId == "14" }?.let {
                            // Both bounds are strict: a score of exactly 80, or exactly 50
                            // reviews, gives no hint.
                            if (it.score > 80 && it.reviewCount > 50) {
                                // The score is shown out of ten with one decimal: 87 becomes
                                // "8.7", while 100 is shown as "10" rather than "10.0".
                                stringProvider.getString(
                                    R.string.hl_hotel_hint_rating,
                                    it.score.takeIf { it == 100 }?.let { "10" }
                                        ?: DecimalFormat("0.0").format(it.score.toDouble() / 10),
                                    it.reviewCount
                                )
                            } else {
                                null
                            }
                        }
                    }
            }
            else -> {
                // A hotel with the cityCenter badge always gets the city hint and skips every
                // other check.
                stringProvider.getString(R.string.hl_hotel_hint_city)
            }
        }?.let(::HotelHintModel)

        // A null hint stays null, because it is wrapped in HotelHintModel only when a string was
        // found.
        return HotelLocationModel(
            hotelName = title,
            address = correctedAddress,
            location = coordinates,
            mapMarkers = markers,
            poiScores = hotel.poiScores?.let { scores ->
                HotelPoiScoresViewModel(
                    scores = scores.scores.asSequence()
                        .map {
                            // Scores are truncated to Int before the descending sort, so 7.9 and
                            // 7.1 both become 7 and tie.
                            HotelPoiScoreItemViewModel(it.id, it.score.toInt(), it.title)
                        }
                        .sortedByDescending { it.score }
                        .toList(),
                    signals = scores.signals
                )
            },
            distancePois = distancePois,
            hotelHintModel = hint
        )
    }

    /**
     * The city id is passed as the metro station id for the icon lookup.
     */
    private fun distancePoi(poi: Poi, cityId: Int, distance: Int) =
        DistancePoiItem(
            iconRes = PoiUtils.distancesPoiDrawableId(
                category = poi.category,
                metroStationId = cityId
            ),
            title = poi.name,
            distance = distance
        )

    /**
     * Returns null for missing coordinates, so addNotNull callers add nothing.
     */
    private fun locationPoi(hotel: Hotel, coordinates: Coordinates?): DistancePoiItem? {
        return if (coordinates != null) {
            DistancePoiItem(
                iconRes = PoiUtils.distancesPoiDrawableId(
                    category = "my_location",
                    metroStationId = 0
                ),
                title = stringProvider.getString(R.string.hl_poi_my_location),
                distance = hotel.coordinates.simpleDistanceTo(coordinates).toInt()
            )
        } else {
            null
        }
    }

    /**
     * Keeps the raw Int distance so the list can be sorted before it is formatted for display.
     */
    private class DistancePoiItem(
        @DrawableRes val iconRes: Int,
        val title: String,
        val distance: Int
    )
}
