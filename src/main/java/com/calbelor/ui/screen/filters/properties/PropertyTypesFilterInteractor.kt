/*
 * Builds the property-type filter screen's view model from the search stream and the shared
 * filters, and turns user toggles back into filter changes. Keys 0 to 3 link each type's title,
 * icon and child filter. viewModel recomputes on every emission of its five source streams, and
 * togglePropertyType resolves its key through the same propertyTypeFiltersByKey mapping the view
 * model used to build its rows.
 */
package com.calbelor.ui.screen.filters.properties

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterWithoutParams

import com.calbelor.R
import com.calbelor.core.filters.Filters
import com.calbelor.core.filters.filter.PropertyTypeFinalFilter
import com.calbelor.core.filters.filter.PropertyTypeLiveFilter
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.Search
import com.calbelor.ui.screen.filters.widget.toggle.ToggleItemModel
import com.ixdelia.utils.resources.StringProvider

import io.reactivex.Observable

import java.util.SortedMap

class PropertyTypesFilterInteractor(
    filters: Filters,
    stringProvider: StringProvider,
    private val searchRepository: SearchRepository,
) : PropertyTypesFilterContract.Interactor {

    private val propertyTypeLiveFilters = filters.propertyTypeLiveFilters
    private val propertyTypeFinalFilters = filters.propertyTypeFinalFilters
    private val notDormitoryFilter = filters.notDormitoryFilter
    private val notSoldOutFilter = filters.notSoldOutFilter

    /**
     * mapOf keeps insertion order, so this order (0 to 3) is the row order when the filters are
     * not initialized yet.
     */
    private val titles = mapOf(
        0 to stringProvider.getString(R.string.hl_filter_hotels),
        1 to stringProvider.getString(R.string.hl_filter_hostels),
        2 to stringProvider.getString(R.string.hl_filter_apartments),
        3 to stringProvider.getString(R.string.hl_filter_villas),
    )

    /**
     * Looked up with getValue, so every key that propertyTypeFiltersByKey can produce must have an
     * entry here and in titles, or building the view model throws.
     */
    private val icons = mapOf(
        0 to R.drawable.hl_ic_property_type_hotel,
        1 to R.drawable.hl_ic_property_type_hostel,
        2 to R.drawable.hl_ic_property_type_apartment,
        3 to R.drawable.hl_ic_property_type_villa,
    )

    // Property types that stay usable while the search is still running
    private val liveEnabledPropertyTypes = setOf(0, 1, 2)

    /**
     * Concatenates final then live child filters, keeps only AVAILABLE ones and keys them by type.
     * associateBy keeps the last element per key, so if a live and a final HotelFilter are both
     * available, key 0 maps to the live one. toSortedMap orders keys ascending. Any other child
     * filter type throws IllegalArgumentException.
     */
    fun propertyTypeFiltersByKey(): SortedMap<Int, SerializableFilterWithoutParams<*>> {
        return (propertyTypeFinalFilters.childFilters + propertyTypeLiveFilters.childFilters)
            .asSequence()
            .filter { it.state == Filter.State.AVAILABLE }
            .associateBy(
                keySelector = {
                    when (it) {
                        is PropertyTypeLiveFilter.HotelFilter -> 0
                        is PropertyTypeFinalFilter.HotelFilter -> 0
                        is PropertyTypeLiveFilter.HostelFilter -> 1
                        is PropertyTypeFinalFilter.HostelFilter -> 1
                        is PropertyTypeLiveFilter.ApartmentFilter -> 2
                        is PropertyTypeFinalFilter.ApartmentFilter -> 2
                        is PropertyTypeLiveFilter.VillaFilter -> 3
                        is PropertyTypeFinalFilter.VillaFilter -> 3
                        else -> throw IllegalArgumentException("Invalid property type filter $it")
                    }
                },
                valueTransform = { it }
            )
            .toSortedMap()
    }

    /**
     * combineLatest emits only after all five sources have emitted once. The two exclude streams'
     * values are ignored; their emissions just trigger a rebuild, and the checked values are read
     * from isEnabled.
     */
    override fun viewModel(): Observable<PropertyTypesFilterViewModel> {
        return Observable.combineLatest(
            searchRepository.searchStream,
            propertyTypeLiveFilters.observe(),
            propertyTypeFinalFilters.observe(),
            notDormitoryFilter.stream,
            notSoldOutFilter.stream
        ) { search, propertyTypeLiveFilters, propertyTypeFinalFilters, _, _ ->
            val disabledState = ToggleItemModel.ToggleState.DISABLED
            val loadingState = ToggleItemModel.ToggleState.LOADING
            val enabledState = ToggleItemModel.ToggleState.ENABLED

            when {
                // With neither filter group initialized, child availability is unknown, so all
                // four types are listed unchecked and disabled.
                propertyTypeLiveFilters.state == Filter.State.NOT_INITIALIZED &&
                        propertyTypeFinalFilters.state == Filter.State.NOT_INITIALIZED -> {
                    val propertyTypes = titles.map { (key, title) ->
                        PropertyTypesFilterViewModel.PropertyType(
                            key = key.toString(),
                            title = title,
                            icon = icons.getValue(key),
                            checked = false,
                            state = disabledState
                        )
                    }
                    PropertyTypesFilterViewModel(
                        propertyTypes = propertyTypes,
                        excludeDormitories = notDormitoryFilter.isEnabled,
                        excludeSoldOutProperties = notSoldOutFilter.isEnabled,
                        excludePropertiesState = when {
                            // The exclude switches show loading while results are still arriving,
                            // and disabled otherwise, including after a final search.
                            search is Search.Results && !search.isFinal -> {
                                loadingState
                            }
                            else -> {
                                disabledState
                            }
                        }
                    )
                }
                else -> {
                    // Only available types get a row, so this list can have fewer than four
                    // entries, and checked mirrors each chosen filter's isEnabled.
                    val propertyTypes = propertyTypeFiltersByKey().map { (propertyType, filter) ->
                        PropertyTypesFilterViewModel.PropertyType(
                            key = propertyType.toString(),
                            title = titles.getValue(propertyType),
                            icon = icons.getValue(propertyType),
                            checked = filter.isEnabled,
                            state = when {
                                // A search that is not Results disables every row, whatever the
                                // filter state.
                                search !is Search.Results -> {
                                    disabledState
                                }
                                // Types 0, 1 and 2 are enabled during a running search; type 3
                                // (villas) shows loading until search.isFinal is true.
                                search.isFinal || propertyType in liveEnabledPropertyTypes -> {
                                    enabledState
                                }
                                else -> {
                                    loadingState
                                }
                            }
                        )
                    }
                    PropertyTypesFilterViewModel(
                        propertyTypes = propertyTypes,
                        excludeDormitories = notDormitoryFilter.isEnabled,
                        excludeSoldOutProperties = notSoldOutFilter.isEnabled,
                        excludePropertiesState = when (search) {
                            is Search.Results -> if (search.isFinal) {
                                enabledState
                            } else {
                                loadingState
                            }
                            else -> disabledState
                        }
                    )
                }
            }
        }
    }

    /**
     * The key is the string made by toString in viewModel. A non-numeric string throws
     * NumberFormatException, and a type that is no longer available throws NoSuchElementException
     * from getValue.
     */
    override fun togglePropertyType(propertyType: String) {
        propertyTypeFiltersByKey()
            .getValue(propertyType.toInt())
            .toggle()
    }

    override fun toggleExcludeDormitories(exclude: Boolean) {
        // Writes the flag straight into the filter's params; viewModel reads it back through
        // isEnabled.
        notDormitoryFilter.params = exclude
    }

    override fun toggleExcludeSoldOutProperties(exclude: Boolean) {
        // Same pattern as toggleExcludeDormitories, applied to the sold-out filter.
        notSoldOutFilter.params = exclude
    }
}
