/*
 * Builds the list model for the agency multi-choice filter and writes the user's toggles back into
 * the agency child filters. The model comes from the latest agency filter state, search state and
 * filtered-hotel count together. Until search results exist and the agency group is available, it
 * emits a not-initialized state. After that it emits a flat list: a select-all row, one row per
 * gate name and, when available, an official-hotel-website row, with group dividers between the
 * blocks. toggleItem uses the keys set here to find the filter each row stands for.
 */
package com.calbelor.ui.screen.filters.agencies

import cyvatix.common.filters.base.Filter
import com.calbelor.R
import com.calbelor.core.filters.Filters
import com.calbelor.core.filters.filter.AgencyFilters
import com.calbelor.core.filters.filter.GateNameFilter
import com.calbelor.core.filters.filter.OfficialHotelWebsiteAgencyFilter
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.Search
import com.calbelor.ui.screen.filters.FiltersInteractor
import com.calbelor.ui.screen.filters.FiltersViewModel
import com.calbelor.ui.screen.filters.widget.multichoice.MultiChoiceFilterModel
import com.ixdelia.utils.resources.StringProvider
import io.reactivex.Observable

class AgenciesFilterInteractor(
    filters: Filters,
    searchRepository: SearchRepository,
    filtersInteractor: FiltersInteractor,
    private val strings: StringProvider,
) : AgenciesFilterContract.Interactor {

    private val agencyFilters: AgencyFilters = filters.agencyFilters

    /**
     * combineLatest emits only after all three streams have emitted once, and then again on any
     * change, so a new count rebuilds the whole list.
     */
    override val viewModel: Observable<MultiChoiceFilterModel> = run {
        val filterGroupsStream = agencyFilters.observe()
        val searchStream = searchRepository.searchStream
        val countStream = filtersInteractor.viewModel()
            .ofType(FiltersViewModel.FiltersResult.FilteredHotelsCount::class.java)
        Observable.combineLatest(
            filterGroupsStream,
            searchStream,
            countStream,
        ) { filterGroup, search, count ->
            when {
                // isLoading is true only when results exist but are not final; a missing search or
                // an unavailable filter group without results gives false.
                search !is Search.Results || filterGroup.state != Filter.State.AVAILABLE -> {
                    val isLoading = search is Search.Results && !search.isFinal
                    MultiChoiceFilterModel.NotInitialized(isLoading)
                }
                else -> {
                    // The gate name is both key and label, so two gates with the same name would
                    // both toggle only the first match in toggleItem.
                    val gateNameItems = agencyFilters.childFilters.filterIsInstance<GateNameFilter>().map { filter ->
                        MultiChoiceFilterModel.Item(
                            key = filter.name,
                            text = filter.name,
                            checked = filter.isEnabled,
                        )
                    }.toMutableList<MultiChoiceFilterModel.BaseItem>()

                    // first throws NoSuchElementException if no official-hotel-website child
                    // filter exists, both here and in toggleItem.
                    val isOhwFilterAvailable =
                        agencyFilters.childFilters.first { it is OfficialHotelWebsiteAgencyFilter }.state == Filter.State.AVAILABLE
                    if (isOhwFilterAvailable) {
                        gateNameItems += MultiChoiceFilterModel.Group
                        gateNameItems += MultiChoiceFilterModel.Item(
                            key = KEY_OHW,
                            text = strings.getString(R.string.hl_official_hotel_websites),
                            checked = agencyFilters.childFilters.first { it is OfficialHotelWebsiteAgencyFilter }.isEnabled,
                        )
                    }
                    // Select-all item goes on top, each block separated by a group divider
                    gateNameItems.add(0, MultiChoiceFilterModel.Group)
                    // The count runs before the select-all row is inserted, so it covers only gate
                    // and official-hotel-website rows. With 3 of 4 checked it is false, with 4 of
                    // 4 true, and with no rows 0 == 0 gives true.
                    gateNameItems.add(
                        0,
                        MultiChoiceFilterModel.Item(
                            key = KEY_SELECT_ALL,
                            text = strings.getString(R.string.hl_select_all),
                            checked = gateNameItems.count { it is MultiChoiceFilterModel.Item && it.checked }
                                == gateNameItems.count { it is MultiChoiceFilterModel.Item }
                        )
                    )
                    // Final order: Group, select-all, Group, gate rows, then Group and the
                    // official-hotel-website row if present.
                    gateNameItems.add(0, MultiChoiceFilterModel.Group)
                    MultiChoiceFilterModel.Initialized(
                        items = gateNameItems,
                        filteredHotelsCount = count,
                    )
                }
            }
        }
    }

    override fun toggleItem(item: MultiChoiceFilterModel.Item) {
        when (item.key) {
            KEY_OHW -> agencyFilters.childFilters.first { it is OfficialHotelWebsiteAgencyFilter }.isEnabled =
                item.checked
            // Select-all sets every child filter, including the official-hotel-website one even
            // when it was not shown.
            KEY_SELECT_ALL -> agencyFilters.childFilters.forEach { filter ->
                filter.isEnabled = item.checked
            }
            else -> agencyFilters.childFilters.filterIsInstance<GateNameFilter>().first { it.name == item.key }.isEnabled =
                item.checked
        }
    }

    companion object {
        /**
         * The key checks come before the name lookup, so a gate named like one of these keys could
         * not be toggled on its own.
         */
        private const val KEY_OHW = "official_hotel_website"
        private const val KEY_SELECT_ALL = "key_select_all"
    }
}
