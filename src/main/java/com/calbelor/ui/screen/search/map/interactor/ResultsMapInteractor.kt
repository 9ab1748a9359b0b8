/*
 * Turns filtered search results into map items and clusters them for the map screen. Filtered
 * hotels become priced or unpriced hotel items, and each new hotel list is written into the shared
 * clusterer by HotelsClusterConsumer. Destination pins, the distance-filter target and airport
 * POIs form a separate unclustered list, which UnclusteredItemsConsumer stores. viewModel combines
 * camera changes with both lists to cluster them, then joins the result with the selected item.
 * The clusterer is filled in doOnNext, which runs before the same emission reaches the combiners
 * downstream.
 */
package com.calbelor.ui.screen.search.map.interactor

import com.calbelor.R
import com.calbelor.core.favorites.repo.FavoritesRepository
import com.calbelor.core.filters.DistanceTarget.SingleLocation
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.core.search.priceformatter.CurrencySignFormatter
import com.calbelor.core.search.priceformatter.PriceFormatter
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.engine.isAirport
import com.calbelor.sdk.model.GodHotel
import com.calbelor.sdk.model.Search
import com.calbelor.sdk.model.SearchParams
import com.calbelor.sdk.model.params.DestinationData
import com.calbelor.ui.dialog.title
import com.calbelor.ui.screen.map.poizone.selector.PoiZoneSelectorInteractor
import com.calbelor.ui.screen.search.map.ResultsMapModel.ViewAction.OnCameraChange
import com.calbelor.ui.screen.search.map.ResultsMapModel.ViewModel
import com.calbelor.ui.screen.search.map.ResultsMapModel.ViewModel.MapItem
import com.calbelor.ui.screen.search.map.ResultsMapModel.ViewModel.SelectedItem
import com.calbelor.utils.kotlin.toLatLng
import com.jakewharton.rxrelay2.BehaviorRelay
import com.ixdelia.utils.resources.StringProvider
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.ofType

class ResultsMapInteractor(
    searchRepository: SearchRepository,
    val filtersRepository: FiltersRepository,
    val searchParams: SearchParams,
    val stringProvider: StringProvider,
    val clusterer: ResultsClusterer,
    val profilePreferences: ProfilePreferences,
    val favoritesRepository: FavoritesRepository,
    val priceFormatter: PriceFormatter,
    val currencySignFormatter: CurrencySignFormatter,
    val poiZoneSelectorInteractor: PoiZoneSelectorInteractor
) {

    /**
     * Declared before resultsObservable because property initializers run in declaration order,
     * and resultsObservable reads this field during construction.
     */
    private val filteredHotelsObservable = createFilteredHotelsObservable()

    /**
     * Re-emits the same hotel list whenever the favorites count changes, so each item's favorite
     * flag is recomputed; the count itself is ignored. In a hotel search, the searched hotel is
     * dropped here because unclusteredItemsObservable draws it as a DestinationHotel.
     */
    val resultsObservable: Observable<List<MapItem.Hotel>> = Observables.combineLatest(
        filteredHotelsObservable, favoritesRepository.observeSizeChanges()
    ) { hotels, _ -> hotels }
        .map { hotels ->
            when (val data = searchParams.destinationData) {
                is DestinationData.Hotel -> hotels.filterNot { it.hotel.id == data.hotelId }
                else -> hotels
            }
        }
        .map { hotels ->
            val totalPricePerNight = profilePreferences.totalPricePerNight.get()
            // When the totalPricePerNight preference is set, the offer price is divided by
            // nightsCount, so 300 over 3 nights formats as 100. Otherwise the full offer price is
            // formatted.
            val nightsCount = searchParams.calendarData.nightsCount
            hotels.map { hotel ->
                // Only the first and the fifth rooms availability states are shown with a price
                val availability = hotel.roomsAvailability.ordinal
                if (availability == 0 || availability == 4) {
                    val position = hotel.hotel.coordinates.toLatLng()
                    // price is null when the hotel has no minPriceOffer, but the item is still a
                    // HotelWithPrice because the availability state alone picks the type.
                    val price = hotel.minPriceOffer?.let { offer ->
                        priceFormatter.format(
                            if (totalPricePerNight) offer.price / nightsCount else offer.price,
                            searchParams.additionalData.currency
                        )
                    }
                    val currencySign = currencySignFormatter.getSign(searchParams.additionalData.currency)
                    MapItem.Hotel.HotelWithPrice(
                        position,
                        hotel,
                        price,
                        currencySign,
                        favoritesRepository.isFavorite(hotel.hotel.id)
                    )
                } else {
                    // Other availability states become HotelWithoutPrice, with no price, sign or
                    // favorite flag, and go into the clusterer's separate without-price tree.
                    MapItem.Hotel.HotelWithoutPrice(hotel.hotel.coordinates.toLatLng(), hotel)
                }
            }
        }
        .doOnNext(HotelsClusterConsumer(clusterer = clusterer))

    /**
     * The first filtered hotel list gates the first emission. After that, only new Search.Results
     * emissions rebuild this list.
     */
    val unclusteredItemsObservable: Observable<List<MapItem>> = Observables.combineLatest(
        filtersRepository.filteredAndSortedHotelsStream.take(1),
        searchRepository.searchStream.ofType<Search.Results>()
    ) { hotels, results ->
        val result = sequenceOf<MapItem>()

        // A distance marker appears only for a MapPoint or CityCenter target. Any other target, or
        // no distance filter, yields null and no marker.
        val target = filtersRepository.filters?.distanceFilter?.params?.distanceTarget
        val targetLocation = when (target) {
            is SingleLocation.MapPoint -> target.location
            is SingleLocation.CityCenter -> target.location
            else -> null
        }

        val distanceTarget = if (target == null || targetLocation == null) {
            emptySequence<MapItem>()
        } else {
            val destData = searchParams.destinationData
            // A map-point search whose pin equals the target location already gets a
            // DestinationPoint below, so no second marker is placed on the same spot.
            if (destData is DestinationData.MapPoint && destData.location == targetLocation) {
                emptySequence()
            } else {
                sequenceOf(
                    MapItem.DistanceTarget(
                        position = targetLocation.toLatLng(),
                        title = target.title(stringProvider),
                        filtersTarget = target
                    )
                )
            }
        }

        val hotelsInLocation = results.hotels
        // This when has no else branch, so it must cover every destination type; City searches add
        // no destination marker.
        val destination = when (val destData = searchParams.destinationData) {
            is DestinationData.MapPoint -> sequenceOf(
                MapItem.DestinationPoint(
                    position = destData.location.toLatLng(),
                    name = stringProvider.getString(R.string.hl_pin_on_map)
                )
            )
            is DestinationData.Poi -> sequenceOf(
                MapItem.DestinationPoint(
                    destData.location.toLatLng(),
                    destData.poiData.name
                )
            )
            is DestinationData.Hotel -> {
                // The destination hotel is drawn only if it is in the current results, and at the
                // destination's location rather than the hotel's own coordinates.
                val hotel = hotelsInLocation.find { it.hotel.id == destData.hotel.id }
                if (hotel == null) {
                    emptySequence()
                } else {
                    sequenceOf(
                        MapItem.DestinationHotel(
                            position = destData.location.toLatLng(),
                            hotelData = hotel
                        )
                    )
                }
            }
            is DestinationData.City -> emptySequence<MapItem>()
        }

        // Airport POIs from all cities are merged and deduplicated by id, keeping the first
        // occurrence, so a POI listed under two cities gets one marker.
        val poiInCity: List<MapItem.Poi> = results.poisInCities.values.flatten()
            .filter { it.isAirport() }
            .distinctBy { it.id }
            .map {
                MapItem.Poi(
                    position = it.coordinates.toLatLng(),
                    name = it.name,
                    category = it.category
                )
            }

        (result + distanceTarget + destination + poiInCity)
            .toList()
    }
        .doOnNext(UnclusteredItemsConsumer(clusterer = clusterer))

    /**
     * Starts at SelectedItem.None so viewModel's combineLatest can emit before anything is
     * selected. The relay replays the latest selection to new subscribers.
     */
    val selectedItemStream = BehaviorRelay.createDefault<SelectedItem>(SelectedItem.None)

    fun unselectMarker() {
        selectedItemStream.accept(SelectedItem.None)
    }

    /**
     * Rebuilds a priced hotel with a fresh isFavorite lookup, keeping its position, data, price
     * and sign. Any other item is returned unchanged.
     */
    internal fun updateFavoriteState(item: MapItem): MapItem {
        if (item is MapItem.Hotel.HotelWithPrice) {
            return MapItem.Hotel.HotelWithPrice(
                item.position,
                item.hotelData,
                item.price,
                item.currencySign,
                favoritesRepository.isFavorite(item.hotelData.hotel.id)
            )
        }
        return item
    }

    /**
     * Clusters the hotels for each camera position (ClusteringCombiner), then joins the clusters
     * with the current selection into the full map model (FullViewModelCombiner).
     */
    fun viewModel(cameraChanges: Observable<OnCameraChange>): Observable<ViewModel.FullModel> =
        Observable.combineLatest(
            Observable.combineLatest(
                cameraChanges,
                resultsObservable,
                unclusteredItemsObservable,
                ClusteringCombiner<OnCameraChange, List<MapItem.Hotel>, List<MapItem>, ResultsClusterer.ClusterResult>(this)
            ),
            selectedItemStream,
            FullViewModelCombiner<ResultsClusterer.ClusterResult, SelectedItem, ViewModel.FullModel>(this)
        )

    /**
     * Each filtered list passes through FilteredHotelsConsumer before it reaches
     * resultsObservable's combineLatest.
     */
    private fun createFilteredHotelsObservable(): Observable<List<GodHotel>> {
        return filtersRepository.filteredAndSortedHotelsStream
            .doOnNext(FilteredHotelsConsumer(this))
    }

}
