/*
 * Turns the selected grouping into one tab item per entry of groupsByKey and marks checked only
 * the tab whose type equals the selection.
 */
package com.calbelor.ui.screen.hotel.offers.filters

import com.calbelor.ui.screen.hotel.offers.filters.filter.OffersGroupSort

import io.reactivex.functions.Function

class GroupSortMapper(
    private val interactor: OffersFilterInteractor
) : Function<OffersGroupSort.Type, OffersGroupFilterViewModel> {

    override fun apply(selectedGroupType: OffersGroupSort.Type): OffersGroupFilterViewModel {
        // groupsByKey keeps insertion order, so tabs read rooms, then agencies when present, then
        // prices.
        val items = interactor.groupsByKey.entries
            .map { (key, _) ->
                OffersGroupFilterViewModel.Item(
                    key = key.toString(),
                    title = interactor.groupsTitles.getValue(key),
                    checked = interactor.groupsByKey.getValue(key) == selectedGroupType
                )
            }
        return OffersGroupFilterViewModel(items)
    }
}
