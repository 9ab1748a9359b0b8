/*
 * Shows the meal and payment filters as eight toggle rows keyed by the integers 0 to 7 and applies
 * a tapped key to its filter. Keys 0 to 4 are meal rows and 5 to 7 are payment rows. viewModel
 * combines the latest meal filter state, payment filter state and search state. It emits live rows
 * only when the search has results and both filter groups are AVAILABLE; otherwise it emits all
 * eight titles unchecked. toggleItem and viewModel each rebuild the same key-to-filter map, so a
 * key the view sends back selects the right filter only while both mappings match.
 */
package com.calbelor.ui.screen.filters.mealspayment

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.base.FilterWithoutParams
import com.calbelor.api.model.Proposal
import com.calbelor.R
import com.calbelor.core.filters.Filters
import com.calbelor.core.filters.filter.PaymentAtHotelFilter
import com.calbelor.core.filters.filter.PaymentNowFilter
import com.calbelor.core.filters.filter.RefundableFilter
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.Search
import com.ixdelia.utils.resources.StringProvider
import io.reactivex.Observable

class MealsPaymentFilterInteractor(
    filters: Filters,
    stringProvider: StringProvider,
    private val searchRepository: SearchRepository
) : MealsPaymentFilterContract.Interactor {

    private val mealsFilters = filters.mealsFilters
    private val paymentFilters = filters.paymentFilters

    /**
     * The keys here must match the integers that both mappings produce, because titles.getValue
     * throws on any key missing from this map.
     */
    private val titles = mapOf(
        0 to stringProvider.getString(R.string.hl_hotel_room_option_breakfast),
        1 to stringProvider.getString(R.string.hl_hotel_room_option_half_board),
        2 to stringProvider.getString(R.string.hl_hotel_room_option_full_board),
        3 to stringProvider.getString(R.string.hl_hotel_room_option_all_inclusive),
        4 to stringProvider.getString(R.string.hl_hotel_room_option_ultra_all_inclusive),
        5 to stringProvider.getString(R.string.hl_hotel_room_option_refund),
        6 to stringProvider.getString(R.string.hl_hotel_room_option_pay_now),
        7 to stringProvider.getString(R.string.hl_hotel_room_option_pay_in_hotel)
    )

    override fun toggleItem(item: String) {
        // Meal ordinals 1..5 map to the title keys 0..4; any other meal type is not supported
        val mealFilters = mealsFilters.availableFilters().associateBy {
            when (it.meal.ordinal) {
                1 -> 0
                2 -> 1
                3 -> 2
                4 -> 3
                5 -> 4
                else -> error("Unsupported mealType ${it.meal}")
            }
        }

        // This when has no else branch, so the child filter type must be sealed over these three
        // classes for the expression to compile. Refundable maps to 5, pay now to 6 and pay at
        // hotel to 7.
        val paymentFilters = paymentFilters.childFilters.associateBy {
            when (it) {
                is RefundableFilter -> 5
                is PaymentNowFilter -> 6
                is PaymentAtHotelFilter -> 7
            }
        }

        // A sorted map orders the rows by key, which puts meal rows before payment rows.
        // associateBy keeps only the last filter when two filters share a key.
        val filters = sortedMapOf<Int, FilterWithoutParams<Proposal>>().apply {
            putAll(mealFilters)
            putAll(paymentFilters)
        }

        // The view sends the key back as a string, so "6" selects the pay-now filter. A
        // non-numeric string throws NumberFormatException, and a key absent from the map throws
        // NoSuchElementException.
        filters.getValue(item.toInt()).toggle()
    }

    override fun viewModel(): Observable<MealsPaymentFilterViewModel> {
        return Observable.combineLatest(
            mealsFilters.observe(),
            paymentFilters.observe(),
            searchRepository.searchStream
        ) { mealsFilter, paymentFilter, search ->
            if (search is Search.Results && mealsFilter.state == Filter.State.AVAILABLE && paymentFilter.state == Filter.State.AVAILABLE) {
                // Meal ordinals 1..5 map to the title keys 0..4; any other meal type is not supported
                val mealFilters = mealsFilters.availableFilters().associateBy {
                    when (it.meal.ordinal) {
                        1 -> 0
                        2 -> 1
                        3 -> 2
                        4 -> 3
                        5 -> 4
                        else -> error("Unsupported mealType ${it.meal}")
                    }
                }

                val paymentFilters = paymentFilters.childFilters.associateBy {
                    when (it) {
                        is RefundableFilter -> 5
                        is PaymentNowFilter -> 6
                        is PaymentAtHotelFilter -> 7
                    }
                }

                val filters = sortedMapOf<Int, FilterWithoutParams<Proposal>>().apply {
                    putAll(mealFilters)
                    putAll(paymentFilters)
                }

                // checked mirrors filter.isEnabled, and each title is looked up by the same key
                // the filter was mapped to.
                MealsPaymentFilterViewModel(
                    items = filters.map { (key, filter) ->
                        MealsPaymentFilterViewModel.Item(
                            key = key.toString(),
                            title = titles.getValue(key),
                            checked = filter.isEnabled
                        )
                    },
                    state = MealsPaymentFilterViewModel.State.ENABLED
                )
            } else {
                // The fallback lists all eight titles unchecked, so the row count stays the same
                // while the filter is inactive.
                MealsPaymentFilterViewModel(
                    items = titles.map { (key, title) -> MealsPaymentFilterViewModel.Item(key.toString(), title, false) },
                    state = if (search is Search.Results && !search.isFinal) {
                        MealsPaymentFilterViewModel.State.LOADING
                    } else {
                        MealsPaymentFilterViewModel.State.DISABLED
                    }
                )
            }
        }
    }

    companion object
}
