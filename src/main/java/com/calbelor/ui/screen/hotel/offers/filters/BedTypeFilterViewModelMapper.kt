/*
 * Builds the bed-type filter list for the UI: one item per entry of the interactor's
 * bedTypeFiltersByKey, with its title and current enabled state. The incoming filter group itself
 * is not read.
 */
package com.calbelor.ui.screen.hotel.offers.filters

import cyvatix.common.filters.base.FilterGroup

import io.reactivex.functions.Function

class BedTypeFilterViewModelMapper(
    private val interactor: OffersFilterInteractor
) : Function<FilterGroup<*, *>, BedTypeFilterViewModel> {

    override fun apply(filterGroup: FilterGroup<*, *>): BedTypeFilterViewModel {
        // getValue throws if a bed-type key has no entry in titles.
        val items = interactor.bedTypeFiltersByKey.entries
            .map { (key, mealsFilter) ->
                BedTypeFilterViewModel.Item(
                    key = key.toString(),
                    title = interactor.titles.getValue(key),
                    checked = mealsFilter.isEnabled
                )
            }
        return BedTypeFilterViewModel(items)
    }
}
