/*
 * Builds the filters screen's view model by merging three streams: the list of filter items to
 * show, a flag pair telling whether filters and sort are at their defaults, and a hotel count
 * before and after filtering. The item list is rebuilt each time the search changes or
 * recalculateItemsTrigger fires. Each item appears only when its filter's state allows it.
 * Read-only flags and reset calls act directly on the shared Filters and Sort objects.
 */
package com.calbelor.ui.screen.filters

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.base.FilterWithParams
import cyvatix.common.filters.base.Filter.State.AVAILABLE
import cyvatix.common.filters.base.Filter.State.NOT_AVAILABLE
import com.calbelor.R
import com.calbelor.core.filters.Filters
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.filters.Sort
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.Search
import com.calbelor.sdk.searchInfo
import com.jakewharton.rxrelay2.PublishRelay
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.DeviceInfo
import com.ixdelia.utils.resources.StringProvider
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

/**
 * Apart from the trigger relay, the class keeps no state of its own; every property and stream
 * reads the injected objects at the moment it is evaluated.
 */
class FiltersInteractor(
    val buildInfo: BuildInfo,
    val deviceInfo: DeviceInfo,
    val filters: Filters,
    val filtersRepository: FiltersRepository,
    val searchRepository: SearchRepository,
    val sort: Sort,
    val strings: StringProvider
) {
    /**
     * Emitting Unit rebuilds the item list from the latest search. A PublishRelay has no buffer,
     * so emissions before viewModel() is subscribed are lost, which is why the stream below starts
     * with Unit.
     */
    val recalculateItemsTrigger: PublishRelay<Unit> = PublishRelay.create<Unit>()

    /**
     * The three merged sources emit independently, so subscribers get Content, filter-state and
     * FiltersResult values interleaved in no fixed order.
     */
    fun viewModel(): Observable<FiltersViewModel> = Observable.merge(
        Observable.combineLatest(
            recalculateItemsTrigger.startWith(Unit),
            searchRepository.searchStream,
            BiFunction<Unit, Search, FiltersViewModel> { _, search ->
                FiltersViewModel.Content(
                    sequence {
                        // Restore needs a repeated search and a stored snapshot. The extra
                        // restorability check applies only to final Results; any other search
                        // type, or non-final results, skips it.
                        if (
                            search.initialData.isRepeatedSearch &&
                            filtersRepository.hasPreviousSearchFiltersSnapshot() &&
                            (search !is Search.Results || !search.isFinal ||
                                filtersRepository.canFiltersBeRestoredFromPreviousSearchSnapshot())
                        ) {
                            yield(FiltersItemModel.RestoreFilters)
                        }
                        // The sort entry is added only on phones.
                        if (deviceInfo.isPhone) {
                            yield(FiltersItemModel.SortItem)
                        }
                        if (filters.priceFilter.state != NOT_AVAILABLE) {
                            yield(FiltersItemModel.PriceFilter)
                        }
                        if (filters.ratingFilter.state != NOT_AVAILABLE) {
                            yield(FiltersItemModel.RatingFilter)
                        }
                        if (filters.distanceFilter.state != NOT_AVAILABLE) {
                            yield(FiltersItemModel.DistanceFilter)
                        }
                        if (filters.mealsFilters.state != NOT_AVAILABLE) {
                            yield(FiltersItemModel.MealsPaymentFilter)
                        }
                        // Hidden only when all four conditions hold. For example, notSoldOutFilter
                        // being anything but NOT_AVAILABLE is enough to show the item. The two
                        // property type filters must be exactly AVAILABLE to count, unlike the two
                        // toggles.
                        if (!(filters.propertyTypeFinalFilters.state != AVAILABLE &&
                                filters.propertyTypeLiveFilters.state != AVAILABLE &&
                                filters.notDormitoryFilter.state == NOT_AVAILABLE &&
                                filters.notSoldOutFilter.state == NOT_AVAILABLE)
                        ) {
                            yield(FiltersItemModel.PropertyTypesFilter)
                        }
                        if (filters.starRatingFilters.state != NOT_AVAILABLE) {
                            yield(FiltersItemModel.StarRatingFilter)
                        }
                        // Vibe here, and user language below, require exactly AVAILABLE. Most
                        // other items show for any state except NOT_AVAILABLE.
                        if (filters.vibeFilters.state == AVAILABLE) {
                            yield(FiltersItemModel.VibeFilter)
                        }
                        if (filters.roomAmenityFilters.state != NOT_AVAILABLE) {
                            yield(FiltersItemModel.RoomAmenitiesFilter)
                        }
                        if (filters.hotelAmenityFilters.state != NOT_AVAILABLE) {
                            yield(FiltersItemModel.HotelAmenitiesFilter)
                        }
                        if (filters.hotelNameFilter.state != NOT_AVAILABLE) {
                            yield(FiltersItemModel.HotelNameFilter)
                        }
                        if (filters.chainFilters.state != NOT_AVAILABLE) {
                            yield(FiltersItemModel.ChainsFilter)
                        }
                        if (filters.reviewsCountFilter.state != NOT_AVAILABLE) {
                            yield(FiltersItemModel.ReviewsCountFilter)
                        }
                        if (filters.userLanguageFilter.state == AVAILABLE) {
                            yield(FiltersItemModel.UserLanguageFilter)
                        }
                    }
                        .toList() +
                        // The advanced group is shown only when at least one of its filters is present
                        if (filters.districtFilters.state != NOT_AVAILABLE || shouldShowAgenciesFilter(filters)) {
                            // Each child keeps its own check inside the group, so a title with
                            // only districts, or only agencies, is possible, but a title with no
                            // children is not.
                            listOf(FiltersItemModel.GroupTitle(strings.getString(R.string.hl_advanced_filters))) +
                                sequence {
                                    if (filters.districtFilters.state != NOT_AVAILABLE) {
                                        yield(FiltersItemModel.DistrictsFilter)
                                    }
                                    if (shouldShowAgenciesFilter(filters)) {
                                        yield(FiltersItemModel.AgenciesFilter)
                                    }
                                }
                                    .toList()
                        } else {
                            emptyList()
                        }
                )
            }
        ),
        Observable.combineLatest(
            filters.observe().map { !filters.isEnabled },
            sort.observeSortType().map { sort.inInitialState() },
            FiltersStateCombineFunction()
        ),
        searchRepository.searchStream
            .switchMap { search ->
                if (search is Search.Results && filters.state != Filter.State.NOT_INITIALIZED) {
                    // switchMap drops the previous hotels stream when a new search arrives. The
                    // total comes from the search's hotels and the filtered count from the
                    // repository. For example, 120 and 45 give numHotels 120 and numFilteredHotels
                    // 45.
                    filtersRepository.filteredAndSortedHotelsStream.map { hotels ->
                        FiltersViewModel.FiltersResult.FilteredHotelsCount(
                            numHotels = search.hotels.size,
                            numFilteredHotels = hotels.size
                        )
                    }
                } else {
                    // Non-result searches and uninitialized filters emit one FiltersNotAvailable
                    // and nothing more until the next search.
                    Observable.just(FiltersViewModel.FiltersResult.FiltersNotAvailable)
                }
            }
    )

    /**
     * Toggle filters (groups and on/off filters) that are switched on.
     */
    val hasCheckedFilters: Boolean
        get() = filters.enabledFilters().any { it !is FilterWithParams<*, *> }

    /**
     * Filters with params (price, rating, distance, ...) moved away from their initial params.
     */
    val hasSetFilters: Boolean
        get() = filters.enabledFilters().any { it is FilterWithParams<*, *> }

    /**
     * True once the sort differs from its initial state, independent of the filters.
     */
    val hasSetSort: Boolean
        get() = !sort.inInitialState()

    /**
     * Clears the filters but keeps the chosen sort.
     */
    fun resetFilters() {
        filters.reset()
    }

    /**
     * Unlike resetFilters, this also returns the sort to its initial state.
     */
    fun resetFiltersAndSort() {
        filters.reset()
        sort.reset()
    }

    /**
     * True when either the build or the current search uses META mode and agency filters are not
     * NOT_AVAILABLE. If searchInfo() is null, only the build mode is considered. The Filters
     * argument is checked, not the injected field.
     */
    fun shouldShowAgenciesFilter(filters: Filters): Boolean {
        return (buildInfo.hotelsSearchMode == BuildInfo.HotelsSearchMode.META ||
            searchRepository.searchInfo()?.searchMode == BuildInfo.HotelsSearchMode.META) &&
            filters.agencyFilters.state != NOT_AVAILABLE
    }
}
