/*
 * Turns the district filters, the current search and the filtered hotel count into a multi-choice
 * list model, and writes checkbox changes back onto the same child filters. viewModel builds the
 * full list only while the search has results and the district group is available. In any other
 * case it emits NotInitialized. toggleItem is the write path: it sets isEnabled on the child
 * filters the list was built from.
 */
package com.calbelor.ui.screen.filters.districts

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.base.FilterGroup
import com.calbelor.R
import com.calbelor.core.filters.Filters
import com.calbelor.core.filters.filter.DistrictFilters
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.Search
import com.calbelor.ui.screen.filters.FiltersInteractor
import com.calbelor.ui.screen.filters.FiltersViewModel
import com.calbelor.ui.screen.filters.widget.multichoice.MultiChoiceFilterModel
import com.calbelor.ui.screen.filters.widget.multichoice.MultiChoiceFilterModel.BaseItem
import com.calbelor.ui.screen.filters.widget.multichoice.MultiChoiceFilterModel.Group
import com.calbelor.ui.screen.filters.widget.multichoice.MultiChoiceFilterModel.Initialized
import com.calbelor.ui.screen.filters.widget.multichoice.MultiChoiceFilterModel.Item
import com.calbelor.ui.screen.filters.widget.multichoice.MultiChoiceFilterModel.NotInitialized
import com.ixdelia.utils.resources.StringProvider
import io.reactivex.Observable
import io.reactivex.functions.Function3

class DistrictsFilterInteractor(
    filters: Filters,
    searchRepository: SearchRepository,
    filtersInteractor: FiltersInteractor,
    private val strings: StringProvider
) : DistrictsFilterContract.Interactor {

    private val districtFilters: DistrictFilters = filters.districtFilters
    /**
     * combineLatest waits until each source has emitted once, then rebuilds the list whenever any
     * of them emits.
     */
    override val viewModel: Observable<MultiChoiceFilterModel> = Observable.combineLatest(
        districtFilters.observe(),
        searchRepository.searchStream,
        filtersInteractor
            .viewModel()
            .ofType(FiltersViewModel.FiltersResult.FilteredHotelsCount::class.java),
        Function3 { group: FilterGroup<*, *>, search: Search, hotelsCount: FiltersViewModel.FiltersResult.FilteredHotelsCount ->
            if (search is Search.Results && group.state == Filter.State.AVAILABLE) {
                // District id -1 marks the "unknown district" entry, which is appended last
                val items = districtFilters.childFilters
                    .filter { it.district.id != -1 }
                    .sortedBy { it.district.name }
                    .sortedBy { pathWeight(it.district.path) }
                    .asSequence()
                    .groupBy { pathWeight(it.district.path) }
                    .flatMap { (_, filters) ->
                        listOf<BaseItem>(Group) + filters.map {
                            // sortedBy is stable, so rows are ordered by path depth and
                            // alphabetically within a depth, and each depth block opens with a
                            // Group; e.g. paths "4" (Zeta), "7" (Alpha) and "4.2" give Group,
                            // Alpha, Zeta, Group, then the depth-2 row.
                            Item(
                                it.district.id.toString(),
                                it.district.name,
                                it.isEnabled
                            )
                        }
                    }
                    .toMutableList()
                // That entry gets its own block and a label from resources instead of its district
                // name.
                val unknownFilter = districtFilters.childFilters
                    .firstOrNull { it.district.id == -1 }
                if (unknownFilter != null) {
                    items.add(Group)
                    items.add(
                        Item(
                            unknownFilter.district.id.toString(),
                            strings.getString(R.string.hl_district_unknown),
                            unknownFilter.isEnabled
                        )
                    )
                }
                // Checked only when every Item, the unknown one included, is checked; with no
                // Items both counts are 0, so it shows checked.
                items.add(
                    0,
                    Item(
                        "key_select_all",
                        strings.getString(R.string.hl_select_all),
                        items.filterIsInstance<Item>().count { it.checked } ==
                            items.filterIsInstance<Item>().count()
                    )
                )
                // The list then starts Group, select all, Group, with the first depth block after
                // that.
                items.add(0, Group)
                Initialized(hotelsCount, items)
            } else {
                // The flag is true only for a result search that is not yet final.
                NotInitialized(search is Search.Results && !search.isFinal)
            }
        }
    )

    /**
     * Counts dot-separated segments: "12.5.3" gives 3, and an empty path gives 1.
     */
    fun pathWeight(path: String): Int = path.split('.').size

    override fun toggleItem(item: Item) {
        // Sets every child filter, the -1 entry included.
        if (item.key == "key_select_all") {
            districtFilters.childFilters.forEach {
                it.isEnabled = item.checked
            }
        } else {
            // Keys are district ids as text, so a non-numeric key makes toInt throw, and an id
            // with no child filter makes getValue throw.
            districtFilters.childFilters
                .sortedBy { it.district.name }
                .associateBy { it.district.id }
                .getValue(item.key.toInt()).isEnabled = item.checked
        }
    }
}
