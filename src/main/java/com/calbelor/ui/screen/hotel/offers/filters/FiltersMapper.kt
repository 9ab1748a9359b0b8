/*
 * Builds the meals-and-payment filter list for the UI: one item per entry of
 * mealsPaymentFiltersByKey, with its title and enabled state. The incoming filter group is not
 * read.
 */
package com.calbelor.ui.screen.hotel.offers.filters

import cyvatix.common.filters.base.FilterGroup

import io.reactivex.functions.Function

class FiltersMapper(
    private val interactor: OffersFilterInteractor
) : Function<FilterGroup<*, *>, OffersMealsPaymentFilterViewModel> {

    override fun apply(filtersViewModel: FilterGroup<*, *>): OffersMealsPaymentFilterViewModel {
        // The source map is sorted by key, so meal items (keys 0–4) come before payment items
        // (5–7).
        val items = interactor.mealsPaymentFiltersByKey.entries
            .map { (key, mealsFilter) ->
                OffersMealsPaymentFilterViewModel.Item(
                    key = key.toString(),
                    title = interactor.titles.getValue(key),
                    checked = mealsFilter.isEnabled
                )
            }
        return OffersMealsPaymentFilterViewModel(items)
    }
}
