/*
 * Builds the list state for the hotel suggestions segment and publishes it through a relay. On
 * construction it subscribes to the stored search parameters. When they exist they drive one model
 * stream. When there are none, the same stream runs with null and only yields Loading, then Empty.
 * Each model stream recombines the latest suggestions, favorites size changes and three profile
 * preferences, turning every suggestion into a list item with filter, distance and favorite state.
 * Errors inside the model stream become the Error model rather than reaching the subscriber.
 */
package com.calbelor.ui.screen.hotel.main.segment.suggestions

import com.calbelor.core.favorites.repo.FavoritesRepository
import com.calbelor.core.filters.DistanceTarget
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.email.applyFilters
import com.calbelor.common.search.getActiveSortOrFilterDistanceTarget
import com.calbelor.common.search.isActiveSortOrFilterReviewsCount
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.sdk.model.SearchParams
import com.calbelor.sdk.model.params.DestinationData
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository
import com.calbelor.ui.screen.hotel.repo.HotelSuggestionsRepository
import com.calbelor.ui.view.hotel.HotelListItemViewModel
import com.calbelor.utils.CompositeDisposableComponent
import com.jakewharton.rxrelay2.BehaviorRelay
import com.ixdelia.utils.BuildInfo
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class SuggestionsInteractor(
    private val buildInfo: BuildInfo,
    private val favoritesRepository: FavoritesRepository,
    private val filtersRepository: FiltersRepository,
    private val hotelOffersRepository: HotelOffersRepository,
    private val profilePreferences: ProfilePreferences,
    private val suggestionsRepository: HotelSuggestionsRepository
) : CompositeDisposableComponent by CompositeDisposableComponent.Impl() {

    /**
     * Holds the latest model and replays it to each new observer. As a relay it never receives
     * error or completion, so observers stay subscribed across reloads.
     */
    val suggestionsModel = BehaviorRelay.create<SuggestionsModel>()

    init {
        // Subscribing here means the relay gets Loading as soon as the interactor exists. Calling
        // observeSuggestions again adds a second subscription that feeds the same relay.
        observeSuggestions()
    }

    fun observeSuggestions() {
        hotelOffersRepository.searchParams
            .flatMapObservable { observeSuggestionsModel(it) }
            .switchIfEmpty(observeSuggestionsModel(null))
            .subscribeBy(
                onError = Timber::w,
                onNext = suggestionsModel::accept
            )
            .keepUntilDestroy()
    }

    fun observeSuggestionsModel(searchParams: SearchParams?): Observable<SuggestionsModel> {
        // Recomputes whenever any of the five sources emits, once each has emitted at least once.
        // The favorites size value itself is ignored and only forces isFavorite to be read again.
        return Observables.combineLatest(
            suggestionsRepository.hotelSuggestions,
            favoritesRepository.observeSizeChanges(),
            profilePreferences.currency.asObservable(),
            profilePreferences.totalPricePerNight.asObservable(),
            profilePreferences.unitSystem.asObservable()
        ) { suggestions, _, currency, totalPricePerNight, unitSystem ->
                val godHotels = suggestions.ifEmpty { null }
                // An empty suggestion list or missing search parameters gives Empty rather than a
                // loaded empty list.
                if (godHotels != null && searchParams != null) {
                    // With no filters set every suggestion counts as passing, so all show their
                    // price.
                    val filteredHotels = filtersRepository.filters
                        ?.let { suggestions.applyFilters(it.childFilters) }
                        ?: suggestions
                    // Order follows the unfiltered suggestions. With suggestions A, B and C where
                    // only A and C pass the filters, B still sits at index 1 but is flagged as
                    // filtered.
                    val items = godHotels.mapIndexed { index, godHotel ->
                        val filteredHotel = filteredHotels.firstOrNull { it.hotel.id == godHotel.hotel.id }
                        val displayedHotel = filteredHotel ?: godHotel
                        // Same value for every item, since it depends only on the app type and the
                        // instant build flag.
                        val showOrderedIcon = buildInfo.appType == BuildInfo.AppType.CALBELOR && !buildInfo.isInstant
                        val isFavorite = favoritesRepository.isFavorite(godHotel.hotel.id)
                        // City center distance is only shown for hotels outside the searched city
                        val distanceTarget = filtersRepository.getActiveSortOrFilterDistanceTarget()
                            ?: DistanceTarget.SingleLocation.CityCenter(godHotel.hotel.city.centerCoordinates)
                                .takeIf {
                                    searchParams.destinationData.let { destination ->
                                        destination is DestinationData.City && destination.cityId != godHotel.hotel.city.id
                                    }
                                }
                        // Also the same for every item, read from the current sort or filter.
                        val reviews = filtersRepository.isActiveSortOrFilterReviewsCount()
                        val hasDifferentCity =
                            (searchParams.destinationData as? DestinationData.City)
                                ?.let { godHotel.hotel.city.id != it.cityId } ?: false
                        // Hotels removed by the filters stay in the list but are marked, which
                        // hides their price.
                        val hidePrice = filteredHotel == null
                        HotelListItemViewModel(
                            hotel = displayedHotel,
                            isFavoriteAvailable = showOrderedIcon,
                            isFavorite = isFavorite,
                            currency = currency,
                            searchParams = searchParams,
                            totalPricePerNight = totalPricePerNight,
                            distanceTarget = distanceTarget,
                            unitSystem = unitSystem,
                            positionInList = index,
                            showReviewsCountBadge = reviews,
                            isFiltered = hidePrice,
                            isExternalCityHotel = hasDifferentCity,
                            fromSuggestions = true
                        )
                    }
                    SuggestionsModel.SuggestionsLoaded(items)
                } else {
                    SuggestionsModel.Empty
                }
            }
            .doOnError(Timber::w)
            .onErrorReturn { SuggestionsModel.Error }
            .startWith(SuggestionsModel.Loading)
    }
}
