/*
 * Defines the three kinds of state the filter screen is bound with: whether the global-filter
 * switch is available, total versus filtered offer counts, and the combined sort, meals/payment
 * and bed type data.
 */
package com.calbelor.ui.screen.hotel.offers.filters

sealed class OffersFilterViewModel {

    data class OffersFiltersAvailability(
        val isDisableGlobalFiltersAvailable: Boolean,
    ) : OffersFilterViewModel()

    data class OffersFilterResult(
        val numOffers: Int,
        val numFilteredOffers: Int,
    ) : OffersFilterViewModel()

    data class OffersFilterData(
        val disableGlobalFiltersEnabled: Boolean,
        val groupSortViewModel: OffersGroupFilterViewModel,
        val filtersViewModel: OffersMealsPaymentFilterViewModel,
        val bedTypeFilterViewModel: BedTypeFilterViewModel,
    ) : OffersFilterViewModel()
}
