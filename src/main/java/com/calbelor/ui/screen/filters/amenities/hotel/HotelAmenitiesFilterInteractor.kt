/*
 * Builds the hotel amenity toggle list and flips single amenities. Both methods give each
 * available filter a fixed position from 0 to 10 based on its type, the same positions titles uses
 * as keys. An item's key is that position as a string, so the key the view sends back finds the
 * filter to toggle. viewModel rebuilds the list whenever the amenity filters or the search stream
 * emits; the search value itself is ignored and only triggers the rebuild.
 */
package com.calbelor.ui.screen.filters.amenities.hotel

import cyvatix.common.filters.base.Filter

import com.calbelor.R
import com.calbelor.core.filters.Filters
import com.calbelor.core.filters.filter.AccessibilityFilter
import com.calbelor.core.filters.filter.ChildrenCareFilter
import com.calbelor.core.filters.filter.FitnessFilter
import com.calbelor.core.filters.filter.LaundryFilter
import com.calbelor.core.filters.filter.ParkingFilter
import com.calbelor.core.filters.filter.PetsAllowedFilter
import com.calbelor.core.filters.filter.PoolFilter
import com.calbelor.core.filters.filter.PrivateBeachFilter
import com.calbelor.core.filters.filter.RestaurantFilter
import com.calbelor.core.filters.filter.SpaFilter
import com.calbelor.core.filters.filter.TwentyFourHoursReceptionFilter
import com.calbelor.sdk.SearchRepository
import com.ixdelia.utils.resources.StringProvider

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class HotelAmenitiesFilterInteractor(
    filters: Filters,
    stringProvider: StringProvider,
    val searchRepository: SearchRepository,
) : HotelAmenitiesFilterContract.Interactor {

    /**
     * Both methods read the available filters and state from this group at the moment they run,
     * not from values emitted by its stream.
     */
    val hotelAmenityFilters = filters.hotelAmenityFilters

    // Keys are the positions of the amenities in the filter list
    val titles: Map<Int, String> = mapOf(
        0 to stringProvider.getString(R.string.hl_filter_parking),
        1 to stringProvider.getString(R.string.hl_filter_restaurant),
        2 to stringProvider.getString(R.string.hl_filter_pool),
        3 to stringProvider.getString(R.string.hl_filter_private_beach),
        4 to stringProvider.getString(R.string.hl_filter_spa),
        5 to stringProvider.getString(R.string.hl_filter_fitness),
        6 to stringProvider.getString(R.string.hl_filter_pets),
        7 to stringProvider.getString(R.string.hl_filter_laundry),
        8 to stringProvider.getString(R.string.hl_care_for_children),
        9 to stringProvider.getString(R.string.hl_filter_accessibility),
        10 to stringProvider.getString(R.string.hl_filter_noctidial_reception),
    )

    /**
     * The item must be a decimal position string as produced by viewModel. A non-numeric string
     * fails in toInt. A position with no matching available filter fails in getValue: for example,
     * "4" fails when no SpaFilter is available. Sorting the map does not change the lookup.
     */
    override fun toggleItem(item: String) {
        hotelAmenityFilters
            .availableFilters()
            .associateBy {
                // Every available filter must be one of these types, or else fails. If two filters
                // share a type, the later one takes the position.
                when (it) {
                    is ParkingFilter -> 0
                    is RestaurantFilter -> 1
                    is PoolFilter -> 2
                    is PrivateBeachFilter -> 3
                    is SpaFilter -> 4
                    is FitnessFilter -> 5
                    is PetsAllowedFilter -> 6
                    is LaundryFilter -> 7
                    is ChildrenCareFilter -> 8
                    is AccessibilityFilter -> 9
                    is TwentyFourHoursReceptionFilter -> 10
                    else -> error("Unsupported amenity filter $it")
                }
            }
            .toSortedMap()
            .getValue(item.toInt())
            .toggle()
    }

    /**
     * combineLatest emits nothing until both the filter stream and the search stream have emitted
     * at least once. After that, each new emission from either stream rebuilds the list.
     */
    override fun viewModel(): Observable<HotelAmenitiesFilterViewModel> =
        Observable
            .combineLatest(
                hotelAmenityFilters.observe(),
                searchRepository.searchStream,
                BiFunction { filtersState, _ ->
                    if (filtersState.state == Filter.State.AVAILABLE) {
                        // Sorting by position orders the items the same way as titles. For
                        // example, if only Pool and Parking are available, the items are "0"
                        // Parking and then "2" Pool. titles.getValue succeeds only because every
                        // position below is also a titles key.
                        hotelAmenityFilters
                            .availableFilters()
                            .associateBy {
                                // This mapping must stay identical to the one in toggleItem and to
                                // the titles keys. A new amenity type needs an entry in all three.
                                when (it) {
                                    is ParkingFilter -> 0
                                    is RestaurantFilter -> 1
                                    is PoolFilter -> 2
                                    is PrivateBeachFilter -> 3
                                    is SpaFilter -> 4
                                    is FitnessFilter -> 5
                                    is PetsAllowedFilter -> 6
                                    is LaundryFilter -> 7
                                    is ChildrenCareFilter -> 8
                                    is AccessibilityFilter -> 9
                                    is TwentyFourHoursReceptionFilter -> 10
                                    else -> error("Unsupported amenity filter $it")
                                }
                            }
                            .toSortedMap()
                            .map { HotelAmenitiesFilterViewModel.Item(it.key.toString(), titles.getValue(it.key), it.value.isEnabled) }
                            .let { items -> HotelAmenitiesFilterViewModel(items, if (hotelAmenityFilters.state == Filter.State.AVAILABLE) HotelAmenitiesFilterViewModel.State.ENABLED else HotelAmenitiesFilterViewModel.State.DISABLED) }
                    } else {
                        // With no available filter list, all eleven titles are shown unchecked,
                        // with keys "0" to "10" in insertion order. The enabled state still comes
                        // from the group's current state, read separately from filtersState.
                        titles
                            .map { HotelAmenitiesFilterViewModel.Item(it.key.toString(), it.value, false) }
                            .let { items -> HotelAmenitiesFilterViewModel(items, if (hotelAmenityFilters.state == Filter.State.AVAILABLE) HotelAmenitiesFilterViewModel.State.ENABLED else HotelAmenitiesFilterViewModel.State.DISABLED) }
                    }
                },
            )

    companion object
}
