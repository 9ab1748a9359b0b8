/*
 * Builds the flat item list for the distance target picker from search results as one lazily
 * chained sequence, which the final toList turns into a list. The order is a general title with
 * the destination points and user location, then city centers and season items, an optional
 * all-metro item, then titled sections for airports, train stations, per-city separate seasons and
 * sights. Empty airport, train and sight sections drop out because createCategoryPoisSection
 * returns nothing for an empty list.
 */
package com.calbelor.ui.screen.filters.distance.targetpicker

import com.calbelor.R
import com.calbelor.api.model.Season
import com.calbelor.core.filters.DistanceTarget
import com.calbelor.sdk.engine.isAirport
import com.calbelor.sdk.model.Search
import com.calbelor.sdk.model.params.DestinationData

internal class DistanceTargetPickerViewModelMapper(
    private val receiver: DistanceTargetPickerInteractor
) : (Search.Results) -> DistanceTargetPickerView.ViewModel {

    override fun invoke(searchResults: Search.Results): DistanceTargetPickerView.ViewModel {
        val cities = searchResults.poisInCities.entries.asSequence()
            .map(ResultCityMapper)

        // Pois listed under several cities are kept once, by id, so the category sections do not
        // repeat them.
        val pois = searchResults.poisInCities.values.flatten().distinctBy { it.id }

        // This keeps one season per distinct category across all cities; for example, beach in two
        // cities gives a single item.
        val seasons = searchResults.seasonsInCities.values.flatten()
            .asSequence()
            .distinctBy(SeasonCategoryMapper)

        val searchUserPoisSequence = emptySequence<DistanceTargetPickerItemModel>()

        // Add main search item
        val searchPois = receiver.run {
            val searchData = searchResults.initialData.searchParams.destinationData

            // The group is this title, then the destination points, then the user-location entry
            // at the end.
            val groupTitleItem = emptySequence<DistanceTargetPickerItemModel>() + DistanceTargetPickerItemModel.GroupTitle(
                stringProvider.getString(R.string.hl_general)
            )

            // City destinations get only a map-point item. Hotel, map-point and poi destinations
            // get the search point first, then a map point at the same location.
            when (searchData) {
                is DestinationData.City -> {
                    sequenceOf(createMapPointItem(searchData))
                }
                is DestinationData.Hotel, is DestinationData.MapPoint, is DestinationData.Poi -> {
                    sequenceOf(
                        DistanceTargetPickerItemModel.DestinationPoint.SearchPoint(
                            DistanceTarget.SingleLocation.SearchPoint(
                                searchData.location,
                                searchData.destinationName
                            )
                        ),
                        createMapPointItem(searchData)
                    )
                }
            }.let { points ->
                groupTitleItem + points
            }
                .plus(DistanceTargetPickerItemModel.UserLocation)
        }

        // Add other poi sources
        val shouldShowCityName = searchResults.initialData.searchParams.destinationData.type.ordinal.run {
            // City names are shown for destination type ordinals 2, 3 or 4, or whenever the
            // results span more than one city.
            this == 2 ||
                this == 3 ||
                this == 4 ||
                cities.toList().size > 1
        }

        val citiesItemsSequence = cities
            .map(CityCenterItemMapper(receiver, shouldShowCityName))
            .plus(seasons.map(SeasonPoisItemMapper(receiver)))

        // A single item targets all metro stations in the destination's city, added only when at
        // least one metro_station poi exists.
        val metroItemsSequence = pois.any { it.category == "metro_station" }
            .let { hasMetro ->
                if (hasMetro) {
                    emptySequence<DistanceTargetPickerItemModel>() + DistanceTargetPickerItemModel.Poi(
                        DistanceTarget.MultipleLocations("metro_station"),
                        searchResults.initialData.searchParams.destinationData.cityId
                    )
                } else {
                    emptySequence<DistanceTargetPickerItemModel>()
                }
            }

        val contentSequence = searchUserPoisSequence
            .plus(searchPois)
            .plus(citiesItemsSequence + metroItemsSequence)

        // Add POI categories
        // 1 - Airports:
        val withAirports = contentSequence
            .plus(
            receiver.createCategoryPoisSection(
                title = receiver.stringProvider.getString(R.string.hl_airports),
                pois = pois.filter { it.isAirport() }
            )
        )
            // 2 - Train stations:
            .plus(
            receiver.createCategoryPoisSection(
                title = receiver.stringProvider.getString(R.string.hl_train_stations),
                pois = pois.filter { it.category == "train_station" }
            )
        )
            // 3 - Seasons:
            .plus(
            searchResults.run {
                val poisInCities = searchResults.poisInCities
                // For each city, only the categories in seasonCategoriesWithSeparateSection get a
                // title followed by that city's pois of the mapped category.
                seasonsInCities.flatMap { (city, seasons) ->
                    val cityPois = poisInCities[city] ?: emptyList()
                    // With pois in more than one city, the title gains " (" + city.name + ")".
                    // With a single city, nothing is appended.
                    val hashCityName = poisInCities.size > 1
                    seasons
                        .filter { receiver.seasonCategoriesWithSeparateSection.contains(it.category) }
                        .flatMap { season ->
                            listOf<DistanceTargetPickerItemModel>(
                                DistanceTargetPickerItemModel.GroupTitle(
                                    (when (season.category) {
                                        "ski" -> R.string.hl_ski_lifts
                                        "beach" -> R.string.hl_beaches
                                        else -> {
                                            // Any category reaching this branch other than ski or
                                            // beach aborts the whole mapping.
                                            throw IllegalArgumentException("Unsupported season ${season.category}")
                                        }
                                    }.let(receiver.stringProvider::getString)) +
                                        hashCityName.takeIf { it }
                                            ?.let { city.name }
                                            ?.let { " ($it)" }
                                            .orEmpty()
                                )
                            ) + cityPois.filter {
                                // getValue throws if the season category has no mapping in
                                // SEASON_TO_POIS.
                                it.category == Season.SEASON_TO_POIS.getValue(season.category)
                            }.map { DistanceTargetPickerItemModel.Poi(DistanceTarget.SingleLocation.Poi(it)) }
                        }
                }
            }
        )
            // 4 - Just POIs
            .plus(
            receiver.createCategoryPoisSection(
                title = receiver.stringProvider.getString(R.string.hl_pois),
                pois = pois.filter { it.category == "sight" }
            )
        )
            .toList()

        return DistanceTargetPickerView.ViewModel(withAirports)
    }

}
