/*
 * Turns search results into hotel list item models and decides which distance cards the results
 * list may show. Filter and sort state come from FiltersRepository, and device, build and profile
 * settings come from the injected helpers. The card checks depend on each other: the closable
 * distance card is ruled out whenever the top distance card applies. isFiltered runs the current
 * child filters against a single hotel, and toItemModels uses it to flag the searched hotel.
 */
package com.calbelor.ui.screen.search.list.interactor

import com.calbelor.core.email.applyFilters
import com.calbelor.core.favorites.repo.FavoritesRepository
import com.calbelor.core.filters.DistanceTarget
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.filters.Sort
import com.calbelor.core.filters.filter.distance.DefaultDistanceTargetSelector
import com.calbelor.common.search.isActiveSortOrFilterReviewsCount
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.GodHotel
import com.calbelor.sdk.model.Search
import com.calbelor.sdk.model.SearchParams
import com.calbelor.sdk.model.params.DestinationData
import com.calbelor.sdk.model.params.DestinationType
import com.calbelor.ui.screen.search.list.ResultsItemModel
import com.calbelor.ui.view.hotel.HotelListItemViewModel
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.DeviceInfo
import com.ixdelia.utils.resources.StringProvider

class ResultsProcessor(
    val buildInfo: BuildInfo,
    val deviceInfo: DeviceInfo,
    val searchParams: SearchParams,
    val favoritesRepository: FavoritesRepository,
    val profilePreferences: ProfilePreferences,
    val searchRepository: SearchRepository,
    val filtersRepository: FiltersRepository,
    val stringProvider: StringProvider
) {

    /**
     * checkClosableDistanceFilterCard offers the closable distance card only while this set holds
     * its class.
     */
    val availableClosableCards: Set<Class<ResultsItemModel.ClosableDistanceFilter>> =
        mutableSetOf(ResultsItemModel.ClosableDistanceFilter::class.java)

    /**
     * Computed once, on first use, from the destination alone, with null as the second argument.
     * checkTopDistanceCard compares the current distance target against this value.
     */
    val defaultDistanceTarget: DistanceTarget by lazy {
        DefaultDistanceTargetSelector().select(searchParams.destinationData, null)
    }

    // The card is offered only while the distance filter is still in its initial state
    fun checkClosableDistanceFilterCard(list: List<GodHotel>): Boolean {
        // The conditions short-circuit, so checkNotNull throws only if filters are null once all
        // earlier checks have passed. The size test needs at least 11 hotels: 10 gives false and
        // 11 gives true.
        return deviceInfo.isPhone
            && list.size > 10
            && !checkTopDistanceCard()
            && availableClosableCards.contains(ResultsItemModel.ClosableDistanceFilter::class.java)
            && checkNotNull(filtersRepository.filters).distanceFilter.let { it.params == it.initialParams }
    }

    fun checkDefaultHotelSearch(): Boolean {
        // A null sort makes the comparison null, so the result is false.
        return searchParams.destinationData is DestinationData.Hotel && filtersRepository.sort?.inInitialState() == true
    }

    fun checkTopDistanceCard(): Boolean {
        // If filters, the distance filter or its params are null, the left side is null and the
        // check fails.
        return searchParams.destinationData.type in TOP_DISTANCE_FILTER_CARD_TYPES &&
            filtersRepository.filters?.distanceFilter?.params?.distanceTarget == defaultDistanceTarget
    }

    fun isFiltered(hotel: GodHotel): Boolean {
        val filters = filtersRepository.filters ?: return false
        // Wrapping the hotel in a one-element list lets it go through the list filter; it counts
        // as filtered when it drops out. With no filters at all, nothing counts as filtered.
        return !listOf(hotel).applyFilters(filters.childFilters).contains(hotel)
    }

    fun suggestions(repository: SearchRepository): List<Int> {
        val state = repository.searchStream.value
        // Reads only the stream's current value. It throws IllegalStateException when that state
        // is not Results or when its suggestions are null.
        return checkNotNull((state as? Search.Results)?.suggestions) { "suggestions can't be null" }
    }

    /**
     * offsetCount continues numbering across pages; for example, offset 20 at index 0 gives
     * positionInList 20.
     */
    fun Sequence<GodHotel>.toItemModels(
        offsetCount: Int,
    ): Sequence<HotelListItemViewModel> {
        // The mapping is lazy, so favorites, preferences and filters are read as each element is
        // consumed. The metro badge needs a disabled distance filter, a city-centre target and a
        // sort other than by distance. isFiltered can only be true for the destination hotel
        // itself. isExternalCityHotel is false for any destination that is not a city.
        return mapIndexed { index, hotel ->
            HotelListItemViewModel(
                hotel = hotel,
                isFavoriteAvailable = buildInfo.appType == BuildInfo.AppType.CALBELOR && !buildInfo.isInstant,
                isFavorite = favoritesRepository.isFavorite(hotel.hotel.id),
                currency = profilePreferences.currency.get(),
                searchParams = searchParams,
                totalPricePerNight = profilePreferences.totalPricePerNight.get(),
                distanceTarget = filtersRepository.filters?.distanceFilter?.params?.distanceTarget,
                unitSystem = profilePreferences.unitSystem.get(),
                showDistanceToMetroBadge = filtersRepository.filters?.distanceFilter?.isEnabled == false && filtersRepository.filters?.distanceFilter?.params?.distanceTarget is DistanceTarget.SingleLocation.CityCenter && filtersRepository.sort?.type !is Sort.Type.ByDistance,
                positionInList = index + offsetCount,
                showReviewsCountBadge = filtersRepository.isActiveSortOrFilterReviewsCount(),
                isFiltered = hotel.hotel.id == searchParams.destinationData.hotelId && isFiltered(hotel),
                isExternalCityHotel = (searchParams.destinationData as? DestinationData.City)?.let { hotel.hotel.city.id != it.cityId } == true
            )
        }
    }

    /**
     * These are the destination types for which checkTopDistanceCard can return true.
     */
    private companion object {
        val TOP_DISTANCE_FILTER_CARD_TYPES =
            listOf(DestinationType.MAP_POINT, DestinationType.USER_LOCATION, DestinationType.LOCATION_POI, DestinationType.LOCATION_AIRPORT)
    }
}
