/*
 * Builds the chains filter's multi-choice list and writes user toggles back into the chain
 * filters. viewModel combines the chain filter group, the search stream and the filtered-hotel
 * counts, emitting again whenever any of them emits, once all three have emitted. toggleItem only
 * changes isEnabled on child filters; the list reflects those flags at its next emission.
 */
package com.calbelor.ui.screen.filters.chain

import cyvatix.common.filters.base.Filter

import com.calbelor.R
import com.calbelor.core.filters.Filters
import com.calbelor.core.filters.filter.ChainFilters
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.Search
import com.calbelor.ui.screen.filters.FiltersInteractor
import com.calbelor.ui.screen.filters.FiltersViewModel
import com.calbelor.ui.screen.filters.widget.multichoice.MultiChoiceFilterModel
import com.ixdelia.utils.resources.StringProvider

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

class ChainsFilterInteractor(
    filters: Filters,
    searchRepository: SearchRepository,
    filtersInteractor: FiltersInteractor,
    private val strings: StringProvider
) : ChainsFilterContract.Interactor {

    override val viewModel: Observable<MultiChoiceFilterModel>

    override fun toggleItem(item: MultiChoiceFilterModel.Item) {
        // Select-all copies its checked value onto every chain filter.
        if (item.key == KEY_SELECT_ALL) {
            chainFilters.childFilters.forEach { filter ->
                filter.isEnabled = item.checked
            }
        } else {
            // Other keys match the first child whose chain equals the key; a key that matches
            // nothing changes nothing.
            chainFilters
                .childFilters
                .firstOrNull { it.chain == item.key }
                ?.isEnabled = item.checked
        }
    }

    /**
     * This must stay declared above the init block: properties and init blocks run in order, so
     * the block would otherwise read it before it is set.
     */
    private val chainFilters: ChainFilters = filters.chainFilters

    init {
        viewModel = Observables.combineLatest(
            chainFilters.observe(),
            searchRepository.searchStream,
            filtersInteractor
                .viewModel()
                .ofType(FiltersViewModel.FiltersResult.FilteredHotelsCount::class.java)
        ) { filterGroup, searchRepository, filteredHotelsCount ->
            val isInitialized = (searchRepository is Search.Results &&
                filterGroup.state == Filter.State.AVAILABLE)
            // The list is built only when a search has results and the chain group is AVAILABLE;
            // otherwise NotInitialized is true only while a search has results that are not yet
            // final.
            if (isInitialized) {
                // Example with chains A (on), B (off) and one unnamed (on): the result is Group,
                // Select all (off), Group, A, B, Group, Unknown.
                MultiChoiceFilterModel.Initialized(
                    filteredHotelsCount,
                    chainFilters.childFilters
                        // chains without a name go to the end, each in its own group
                        .sortedBy { filter -> filter.chain.isEmpty() }
                        .flatMap { filter ->
                            if (filter.chain.isNotEmpty()) {
                                // A named chain uses its name as both key and title.
                                listOf(MultiChoiceFilterModel.Item(filter.chain, filter.chain, filter.isEnabled))
                            } else {
                                // The unnamed chain keeps its empty key so toggleItem can still
                                // find it, but it shows a localized title.
                                listOf(
                                    MultiChoiceFilterModel.Group,
                                    MultiChoiceFilterModel.Item(
                                        filter.chain,
                                        strings.getString(R.string.hl_chain_unknown),
                                        filter.isEnabled
                                    )
                                )
                            }
                        }
                        .run { listOf(MultiChoiceFilterModel.Group) + this }
                        .run {
                            // Select-all is checked only when every chain item is checked; with no
                            // chains, 0 equals 0, so it is checked.
                            val selectedCount = count { it is MultiChoiceFilterModel.Item && it.checked }
                            val itemCount = count { it is MultiChoiceFilterModel.Item }
                            val isSelectAllChecked = selectedCount == itemCount

                            val selectAllItem = listOf(
                                MultiChoiceFilterModel.Item(
                                    KEY_SELECT_ALL,
                                    strings.getString(R.string.hl_select_all),
                                    isSelectAllChecked
                                )
                            )
                            // The counts are taken before select-all is added, so it never counts
                            // itself.
                            selectAllItem + this
                        }
                        .run { listOf(MultiChoiceFilterModel.Group) + this }
                )
            } else MultiChoiceFilterModel.NotInitialized(searchRepository is Search.Results && !searchRepository.isFinal)
        }
    }

    private companion object {
        /**
         * This key must differ from every chain name, or toggling that chain would act as
         * select-all.
         */
        const val KEY_SELECT_ALL = "key_select_all"
    }
}
