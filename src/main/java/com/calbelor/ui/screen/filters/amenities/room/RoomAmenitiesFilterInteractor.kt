/*
 * Turns the room amenity filters into a checkbox list for the view, and flips a single filter when
 * the view reports a toggled row. Each filter type maps to a fixed integer id. That id orders the
 * rows and picks the localized title, and it reaches the view as a string key that toggleItem
 * parses back. viewModel rebuilds the list whenever the filter set or the search stream emits. The
 * same type-to-id mapping appears in both methods, so a new filter type needs an entry in both
 * when blocks and in titles.
 */
package com.calbelor.ui.screen.filters.amenities.room

import cyvatix.common.filters.base.Filter

import com.calbelor.R
import com.calbelor.core.filters.Filters
import com.calbelor.core.filters.filter.AirConditioningFilter
import com.calbelor.core.filters.filter.DoubleBedFilter
import com.calbelor.core.filters.filter.HairdryerFilter
import com.calbelor.core.filters.filter.PrivateBathroomFilter
import com.calbelor.core.filters.filter.PrivatePoolFilter
import com.calbelor.core.filters.filter.RoomAmenityFilters
import com.calbelor.core.filters.filter.SafeFilter
import com.calbelor.core.filters.filter.SmokingAllowedFilter
import com.calbelor.core.filters.filter.TvFilter
import com.calbelor.core.filters.filter.TwinBedsFilter
import com.calbelor.core.filters.filter.ViewFilter
import com.calbelor.core.filters.filter.WiFiFilter
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.Search
import com.ixdelia.utils.resources.StringProvider

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

class RoomAmenitiesFilterInteractor(
    filters: Filters,
    stringProvider: StringProvider,
    private val searchRepository: SearchRepository
) : RoomAmenitiesFilterContract.Interactor {

    /**
     * Ids set the row order (ascending) and serve as the row keys. Every id a filter can map to
     * needs an entry in titles, because viewModel looks titles up with getValue, which throws on a
     * missing id.
     */
    companion object {
        const val PRIVATE_BATHROOM_ID = 0
        const val DOUBLE_BED_ID = 1
        const val TWIN_BEDS_ID = 2
        const val PRIVATE_POOL_ID = 3
        const val WIFI_ID = 4
        const val CONDITIONER_ID = 5
        const val HAIRDYER_ID = 6
        const val TV_ID = 7
        const val VIEW_ID = 8
        const val SAFE_ID = 9
        const val SMOKING_ID = 10
    }

    private val roomAmenityFilters: RoomAmenityFilters = filters.roomAmenityFilters

    /**
     * Strings are resolved once, at construction. mapOf keeps insertion order, which is ascending
     * id here, and that order becomes the row order of the placeholder list.
     */
    private val titles = mapOf(
        PRIVATE_BATHROOM_ID to stringProvider.getString(R.string.hl_filter_private_bathroom),
        DOUBLE_BED_ID to stringProvider.getString(R.string.hl_filter_bed_type_double),
        TWIN_BEDS_ID to stringProvider.getString(R.string.hl_filter_bed_type_twin),
        PRIVATE_POOL_ID to stringProvider.getString(R.string.hl_filter_private_pool),
        WIFI_ID to stringProvider.getString(R.string.hl_hotel_room_option_wifi),
        CONDITIONER_ID to stringProvider.getString(R.string.hl_filter_condition),
        HAIRDYER_ID to stringProvider.getString(R.string.hl_filter_hairdyer),
        TV_ID to stringProvider.getString(R.string.hl_filter_tv),
        VIEW_ID to stringProvider.getString(R.string.hl_filter_view),
        SAFE_ID to stringProvider.getString(R.string.hl_filter_safe),
        SMOKING_ID to stringProvider.getString(R.string.hl_filter_smoking)
    )

    /**
     * The key is expected to be a number produced by viewModel. toInt throws NumberFormatException
     * on anything else. getValue throws NoSuchElementException if that id's filter is no longer
     * among availableFilters, for example "1" after the double bed filter has dropped out.
     */
    override fun toggleItem(item: String) {
        roomAmenityFilters.availableFilters()
            .associateBy {
                // A filter type not listed here makes error throw IllegalStateException. If two
                // filters map to one id, associateBy keeps the last one.
                when (it) {
                    is PrivateBathroomFilter -> PRIVATE_BATHROOM_ID
                    is DoubleBedFilter -> DOUBLE_BED_ID
                    is TwinBedsFilter -> TWIN_BEDS_ID
                    is PrivatePoolFilter -> PRIVATE_POOL_ID
                    is WiFiFilter -> WIFI_ID
                    is AirConditioningFilter -> CONDITIONER_ID
                    is HairdryerFilter -> HAIRDYER_ID
                    is TvFilter -> TV_ID
                    is ViewFilter -> VIEW_ID
                    is SafeFilter -> SAFE_ID
                    is SmokingAllowedFilter -> SMOKING_ID
                    else -> error("Unsupported amenity filter $it")
                }
            }
            .toSortedMap()
            .getValue(item.toInt())
            .toggle()
    }

    /**
     * combineLatest waits until both sources have emitted once. After that, every emission from
     * either source produces a complete new view model.
     */
    override fun viewModel(): Observable<RoomAmenitiesFilterViewModel> =
        Observables.combineLatest(
            roomAmenityFilters.observe(),
            searchRepository.searchStream
        ) { amenityFilters, searchResult ->
            if (searchResult is Search.Results && amenityFilters.state == Filter.State.AVAILABLE) {
                // Example: if the available filters are WiFi and double bed, they map to ids 4 and
                // 1. Sorting gives rows with keys "1" then "4", with titles from the map and
                // checked taken from each filter's isEnabled.
                val items = roomAmenityFilters.availableFilters()
                    .associateBy {
                        when (it) {
                            is PrivateBathroomFilter -> PRIVATE_BATHROOM_ID
                            is DoubleBedFilter -> DOUBLE_BED_ID
                            is TwinBedsFilter -> TWIN_BEDS_ID
                            is PrivatePoolFilter -> PRIVATE_POOL_ID
                            is WiFiFilter -> WIFI_ID
                            is AirConditioningFilter -> CONDITIONER_ID
                            is HairdryerFilter -> HAIRDYER_ID
                            is TvFilter -> TV_ID
                            is ViewFilter -> VIEW_ID
                            is SafeFilter -> SAFE_ID
                            is SmokingAllowedFilter -> SMOKING_ID
                            else -> error("Unsupported amenity filter $it")
                        }
                    }
                    .toSortedMap()
                    .map { (id, amenity) ->
                        RoomAmenitiesFilterViewModel.Item(
                            key = id.toString(),
                            title = titles.getValue(id),
                            checked = amenity.isEnabled
                        )
                    }
                // Real filters are shown and can be toggled only when results exist and the
                // filters report AVAILABLE.
                RoomAmenitiesFilterViewModel(
                    items = items,
                    state = RoomAmenitiesFilterViewModel.State.ENABLED
                )
            } else {
                // Bed type options are left out of the placeholder list
                val items = titles
                    .filter {
                        // This leaves nine rows, ids 0 and 3 through 10, in titles order and all
                        // unchecked.
                        when (it.key) {
                            DOUBLE_BED_ID,
                            TWIN_BEDS_ID -> false
                            else -> true
                        }
                    }
                    .map { (id, title) ->
                        RoomAmenitiesFilterViewModel.Item(
                            key = id.toString(),
                            title = title,
                            checked = false
                        )
                    }
                // The state is LOADING for non-final results whose filters are not yet AVAILABLE.
                // It is DISABLED for final results without available filters and for every
                // non-Results search state.
                val state = if (searchResult is Search.Results && !searchResult.isFinal) {
                    RoomAmenitiesFilterViewModel.State.LOADING
                } else {
                    RoomAmenitiesFilterViewModel.State.DISABLED
                }
                RoomAmenitiesFilterViewModel(items, state)
            }
        }
}
